/*
 * Sorts a list of entries in place with an ItemComparator; sortKey gives an entry's file path.
 */
package cleaner.phoneclean.booster.antivirus;

import java.util.Collections;
import java.util.List;

/**
 * Sorts entries marked first, then by path.
 */
public class AppEntrySorter {

    public void sort(List<AppEntry> entries) {
        Collections.sort(entries, new ItemComparator(this));
    }

    public static String sortKey(AppEntry entry) {
        return entry.getFilePath();
    }
}
