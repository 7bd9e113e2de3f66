package cleaner.phoneclean.booster.antivirus;

import android.content.Context;

/**
 * Counts the app's plain events; there is no stats back-end, so each event is written to the log.
 */
public class EventTracker {

    public static void onEvent(Context context, String event) {
        Logger.log("Stats", "event: " + event);
    }

    public static void track(Context context, String scene) {
        Logger.log("Stats", "track: " + scene);
    }
}
