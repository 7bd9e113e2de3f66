package cleaner.phoneclean.booster.antivirus;

import android.content.Context;

import java.util.Map;

/**
 * Reports an event with its params; there is no stats back-end, so it goes to the log.
 */
public class ErrorReporter {

    public static void onEvent(Context context, String event, Map<String, ?> params) {
        Logger.log("Stats", "event: " + event + " " + params);
    }
}
