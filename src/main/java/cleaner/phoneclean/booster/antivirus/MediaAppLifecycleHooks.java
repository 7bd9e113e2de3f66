/*
 * Each static method calls the matching Impl method on the given MediaAppActivity with the same
 * arguments. onCreate, onResume and startActivityForResult run their bodies this way.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Intent;
import android.os.Bundle;

import com.talnero.cleanui.clean.ui.MediaAppActivity;

/**
 * Runs MediaAppActivity's lifecycle calls into its own bodies.
 */
public class MediaAppLifecycleHooks {

    public static void onCreate(MediaAppActivity activity, Bundle bundle) {
        activity.onCreateImpl(bundle);
    }

    public static void onResume(MediaAppActivity activity) {
        activity.onResumeImpl();
    }

    public static void startActivityForResult(MediaAppActivity activity, Intent intent, int requestCode) {
        activity.startActivityForResultImpl(intent, requestCode);
    }
}
