package cleaner.phoneclean.booster.antivirus;

import android.content.Context;

/**
 * Counts the clicks on the app's notifications by their source.
 */
public class ClickTracker {

    public static void trackClick(Context context, String source) {
        AnalyticsHub.AnalyticsHolder.reportEvent(context, "/Notification/Click/" + source);
    }
}
