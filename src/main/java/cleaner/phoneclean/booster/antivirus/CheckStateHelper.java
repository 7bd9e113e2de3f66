package cleaner.phoneclean.booster.antivirus;

/**
 * The check mark of a listed entry.
 */
public class CheckStateHelper {

    public static boolean isChecked(AppEntry entry) {
        return entry != null && entry.mChecked;
    }

    public static void setChecked(AppEntry entry, boolean checked) {
        entry.mChecked = checked;
    }
}
