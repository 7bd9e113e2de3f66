package cleaner.phoneclean.booster.antivirus;

import android.content.Context;

import java.util.HashMap;

/**
 * Reports that a screen the stats wait for has come up; the report goes to the log.
 */
public class AnalyticsReporter {
    public static String targetActivityName;

    public static String getTargetActivityName() {
        return targetActivityName;
    }

    public static void onTargetActivityResumed() {
        Logger.log("Stats", "target resumed: " + targetActivityName);
        targetActivityName = null;
    }

    public static void report(Context context, String event, HashMap<String, String> values) {
        Logger.log("Stats", "event: " + event + " " + values);
    }
}
