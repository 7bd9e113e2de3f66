/*
 * Static forwarders that pass BigContentActivity's create, resume and start-for-result calls to
 * its Impl methods, with the arguments unchanged.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Intent;
import android.os.Bundle;

import com.talnero.cleanui.clean.ui.BigContentActivity;

/**
 * Runs BigContentActivity's lifecycle calls into its own bodies.
 */
public class BigContentLifecycleHooks {

    public static void onCreate(BigContentActivity activity, Bundle bundle) {
        activity.onCreateImpl(bundle);
    }

    public static void onResume(BigContentActivity activity) {
        activity.onResumeImpl();
    }

    /**
     * The request code goes through as given, so the result returns under that same code.
     */
    public static void startActivityForResult(BigContentActivity activity, Intent intent, int requestCode) {
        activity.startActivityForResultImpl(intent, requestCode);
    }
}
