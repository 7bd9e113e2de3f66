package cleaner.phoneclean.booster.antivirus;

import android.app.Activity;
import android.content.Intent;

/**
 * Handles a tap on the ongoing notification: opens the app and finishes the proxy that handed on.
 */
public class OngoingHandler {

    public void handle(Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent != null) {
            activity.startActivity(intent);
        }
        activity.finish();
    }
}
