/*
 * Reads an entry's marked flag for code outside the entry.
 */
package cleaner.phoneclean.booster.antivirus;

public class AppEntryFlags {

    public static boolean isMarked(AppEntry entry) {
        return entry.marked;
    }
}
