/*
 * Orders AppEntry items so marked entries, as judged by AppEntryFlags.isMarked, come first, then
 * by AppEntrySorter.sortKey ascending within each group.
 */
package cleaner.phoneclean.booster.antivirus;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public class ItemComparator implements Comparator<AppEntry> {

    public final AppEntrySorter owner;

    public ItemComparator(AppEntrySorter owner) {
        this.owner = owner;
    }

    @Override
    public int compare(AppEntry a, AppEntry b) {
        int rankA = AppEntryFlags.isMarked(a) ? 1 : -1;
        int rankB = AppEntryFlags.isMarked(b) ? 1 : -1;
        if (rankA != rankB) {
            // Example: with a marked and b not, the result is -1 - 1 = -2, so a sorts first.
            return rankB - rankA;
        }
        return ComparisonsKt.compareValues(AppEntrySorter.sortKey(a), AppEntrySorter.sortKey(b));
    }
}
