package cleaner.phoneclean.booster.antivirus;

import android.content.Intent;
import android.os.Bundle;

import com.talnero.cleanui.clean.ui.MediaAppActivity;

/**
 * Runs MediaAppActivity's lifecycle calls into its own bodies.
 */
public class MediaAppLifecycleHooks {

    public static void onCreate(MediaAppActivity activity, Bundle bundle) {
        activity.onCreate$___twin___(bundle);
    }

    public static void onResume(MediaAppActivity activity) {
        activity.onResume$___twin___();
    }

    public static void startActivityForResult(MediaAppActivity activity, Intent intent, int requestCode) {
        activity.startActivityForResult$___twin___(intent, requestCode);
    }
}
