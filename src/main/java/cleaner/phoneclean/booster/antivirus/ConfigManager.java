package cleaner.phoneclean.booster.antivirus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * App-wide switches kept in Prefs: the app lock's state and its relock mode; the notification
 * blocker's lock list, its on/off state and the apps whose blocked notifications wait in the list.
 */
public class ConfigManager {
    /**
     * Relock modes: 0 on screen off, 1 a while after leaving the app, 2 as soon as it is left.
     */
    public static final int LOCK_MODE_SCREEN = 0;
    public static final int LOCK_MODE_DELAY = 1;
    public static final int LOCK_MODE_EXIT = 2;
    public static final String KEY_NOTIFY_LOCK_LIST = "key_notify_lock_list";
    public static final String KEY_NOTIFY_ENABLED = "key_notify_enabled";
    public static final String KEY_NOTIFY_SET_UP = "key_notify_set_up";
    public static final String KEY_PENDING_NOTIFY = "key_pending_notify";
    public static final String KEY_PENDING_NOTIFY_LIST = "key_pending_notify_list";

    public static boolean isLockEnabled() {
        return Prefs.getPrefBoolean("key_app_lock_enabled", false);
    }

    public static void setLockEnabled(boolean enabled) {
        Prefs.putPref("key_app_lock_enabled", enabled);
    }

    public static int getLockMode() {
        return (int) Prefs.getPrefLong("key_relock_mode", LOCK_MODE_EXIT);
    }

    public static void setLockMode(int mode) {
        Prefs.putPref("key_relock_mode", mode);
    }

    public static void setRecommendShown(boolean shown) {
        Prefs.putPref("key_lock_recommend_shown", shown);
    }

    /**
     * True until the user has changed the blocker's lock list once.
     */
    public static boolean isNewUser() {
        return !Prefs.getPrefBoolean(KEY_NOTIFY_SET_UP, false);
    }

    /**
     * The lock list is about to change: the user is no longer new to the blocker.
     */
    public static void beginUpdate() {
        Prefs.putPref(KEY_NOTIFY_SET_UP, true);
    }

    public static void saveLockList(ArrayList<String> packages) {
        Prefs.prefs().edit().putStringSet(KEY_NOTIFY_LOCK_LIST, new HashSet<>(packages)).apply();
    }

    public static ArrayList<String> loadLockList() {
        return new ArrayList<>(Prefs.prefs().getStringSet(KEY_NOTIFY_LOCK_LIST, new HashSet<>()));
    }

    public static boolean isNotifyEnabled() {
        return Prefs.getPrefBoolean(KEY_NOTIFY_ENABLED, false);
    }

    public static void setNotifyEnabled(boolean enabled) {
        Prefs.putPref(KEY_NOTIFY_ENABLED, enabled);
    }

    /**
     * Whether a notification was blocked since the user last looked.
     */
    public static void setPendingNotify(boolean pending) {
        Prefs.putPref(KEY_PENDING_NOTIFY, pending);
    }

    /**
     * The apps with blocked notifications stored in the list.
     */
    public static Set<String> pendingNotifyList() {
        return new HashSet<>(Prefs.prefs().getStringSet(KEY_PENDING_NOTIFY_LIST, new HashSet<>()));
    }

    public static void savePendingNotifyList(Set<String> packages) {
        Prefs.prefs().edit().putStringSet(KEY_PENDING_NOTIFY_LIST, packages).apply();
    }
}
