package cleaner.phoneclean.booster.antivirus;

/**
 * The times of the last junk clean and of the last usage-permission prompt.
 */
public class CleanSettings {

    public static long getLastCleanTime() {
        return Prefs.getPrefLong("key_clean_time", 0L);
    }

    public static void saveLastCleanTime(long time) {
        Prefs.putPref("key_clean_time", time);
    }

    public static void saveLastPermissionShowTime(long time) {
        Prefs.putPref("key_permission_show_time", time);
    }
}
