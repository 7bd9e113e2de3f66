/*
 * Static entry points that hand ContentActivity's creation, resume and start-for-result calls
 * straight to the activity's own Impl methods. They pass every argument unchanged and add no logic
 * of their own.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Intent;
import android.os.Bundle;

import com.talnero.cleanui.clean.ui.ContentActivity;

/**
 * Runs ContentActivity's lifecycle calls into its own bodies.
 */
public class ActivityHooks {

    public static void onCreate(ContentActivity activity, Bundle bundle) {
        activity.onCreateImpl(bundle);
    }

    public static void onResume(ContentActivity activity) {
        activity.onResumeImpl();
    }

    public static void startActivityForResult(ContentActivity activity, Intent intent, int requestCode) {
        activity.startActivityForResultImpl(intent, requestCode);
    }
}
