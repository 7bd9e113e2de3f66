/*
 * Plain holder whose size is set apart from its items and is never computed from them.
 */
package cleaner.phoneclean.booster.antivirus;

import java.util.ArrayList;
import java.util.List;

/**
 * What one deep-clean tile shows: its kind, its entries and their total size.
 */
public class DeepCleanGroup {
    public int mDeepType;
    public long mSize;
    public List<AppEntry> mItems = new ArrayList<>();

    public int getDeepType() {
        return this.mDeepType;
    }

    public void setDeepType(int deepType) {
        this.mDeepType = deepType;
    }

    public long getSize() {
        return this.mSize;
    }

    public void setSize(long size) {
        this.mSize = size;
    }

    public List<AppEntry> getItems() {
        return this.mItems;
    }

    /**
     * Keeps the given list itself, not a copy, so later changes the caller makes to it show in the
     * group.
     */
    public void setItems(List<AppEntry> items) {
        this.mItems = items;
    }
}
