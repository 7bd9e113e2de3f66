package cleaner.phoneclean.booster.antivirus;

import android.app.Activity;

/**
 * Writes each screen that comes to the front to the log.
 */
public class ActivityRecorder {

    public static void record(Activity activity) {
        Logger.d("ActivityRecorder", "resumed " + activity.getClass().getName());
    }
}
