/*
 * Holds one scan stage's threats; mItems is a live mutable list that callers fill through
 * getItems. No equals is defined, so VirusResultAdapter.setData matches a group only when it is
 * the same instance.
 */
package cleaner.phoneclean.booster.antivirus;

import java.util.ArrayList;
import java.util.List;

/**
 * The threats of one scan stage (0 privacy, 1 system, 2 virus).
 */
public class VirusGroup {
    public final int mStage;
    public final String mTitle;
    public final List<VirusItem> mItems = new ArrayList<>();

    public VirusGroup(int stage, String title) {
        this.mStage = stage;
        this.mTitle = title;
    }

    public List<VirusItem> getItems() {
        return this.mItems;
    }

    public String getTitle() {
        return this.mTitle;
    }
}
