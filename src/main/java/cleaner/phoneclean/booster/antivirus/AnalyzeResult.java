package cleaner.phoneclean.booster.antivirus;

import com.lenovo.anyshare.analyze.clean.AnalyzeType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * A node of the analysis: a type's result holds groups (children), a group holds entries.
 */
public class AnalyzeResult {
    public final AnalyzeType mType;
    public final String mName;
    public final List<AnalyzeResult> mChildren = new ArrayList<>();
    public final List<AppEntry> mEntries = new ArrayList<>();

    public AnalyzeResult(AnalyzeType type, String name) {
        this.mType = type;
        this.mName = name;
    }

    public AnalyzeType getType() {
        return this.mType;
    }

    public String getName() {
        return this.mName;
    }

    public List<AnalyzeResult> getChildren() {
        return this.mChildren;
    }

    @SuppressWarnings("unchecked")
    public <T extends AppEntry> List<T> getEntries() {
        return (List<T>) this.mEntries;
    }

    /**
     * Entries of this node and of all its groups.
     */
    public long getSize() {
        long size = 0;
        for (AppEntry entry : this.mEntries) {
            size += entry.getSize();
        }
        for (AnalyzeResult child : this.mChildren) {
            size += child.getSize();
        }
        return size;
    }

    /**
     * Drops the given entries; a group left with fewer than minEntries entries goes too.
     */
    public void removeEntries(Collection<? extends AppEntry> removed, int minEntries) {
        this.mEntries.removeAll(removed);
        Iterator<AnalyzeResult> it = this.mChildren.iterator();
        while (it.hasNext()) {
            AnalyzeResult child = it.next();
            child.removeEntries(removed, minEntries);
            if (child.mEntries.size() < minEntries && child.mChildren.isEmpty()) {
                it.remove();
            }
        }
    }
}
