/*
 * Completion is a stored timestamp: markCompleted writes the current time, and isScanCompleted
 * holds while less than CleanStateManager.RECENT_MILLIS has passed since then.
 */
package cleaner.phoneclean.booster.antivirus;

/**
 * Remembers a finished security scan for 30 minutes; reset drops the last scan's threats.
 */
public class SecurityStateManager {
    public static final String KEY_COMPLETE_TIME = "security_complete_time";
    public static final SecurityStateManager INSTANCE = new SecurityStateManager();

    public static SecurityStateManager getInstance() {
        return INSTANCE;
    }

    public static boolean isScanCompleted() {
        long time = Prefs.getPrefLong(KEY_COMPLETE_TIME, 0L);
        // A time of 0, the stored default, means no scan was ever marked, so it never counts as
        // completed.
        return time > 0 && System.currentTimeMillis() - time < CleanStateManager.RECENT_MILLIS;
    }

    public static void markCompleted() {
        Prefs.putPref(KEY_COMPLETE_TIME, System.currentTimeMillis());
    }

    public void reset() {
        CloudVirusScanClient.getInstance().clearResult();
    }
}
