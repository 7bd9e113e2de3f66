package cleaner.phoneclean.booster.antivirus;

/**
 * App-wide switches kept in Prefs: the app lock's state and its relock mode.
 */
public class ConfigManager {
    /**
     * Relock modes: 0 on screen off, 1 a while after leaving the app, 2 as soon as it is left.
     */
    public static final int LOCK_MODE_SCREEN = 0;
    public static final int LOCK_MODE_DELAY = 1;
    public static final int LOCK_MODE_EXIT = 2;

    public static boolean isLockEnabled() {
        return Prefs.getPrefLong("key_app_lock_enabled", false);
    }

    public static void setLockEnabled(boolean enabled) {
        Prefs.putPref("key_app_lock_enabled", enabled);
    }

    public static int getLockMode() {
        return (int) Prefs.getPrefLong("key_relock_mode", (long) LOCK_MODE_EXIT);
    }

    public static void setLockMode(int mode) {
        Prefs.putPref("key_relock_mode", (long) mode);
    }

    public static void setRecommendShown(boolean shown) {
        Prefs.putPref("key_lock_recommend_shown", shown);
    }
}
