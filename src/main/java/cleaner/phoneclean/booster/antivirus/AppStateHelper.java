package cleaner.phoneclean.booster.antivirus;

import android.content.Context;

/**
 * Marks the app's start and exit in the stats log.
 */
public class AppStateHelper {

    public static void onAppInit(Context context) {
        EventTracker.onEvent(context, "app_init");
    }

    public static void onAppExit(Context context) {
        EventTracker.onEvent(context, "app_exit");
    }
}
