/*
 * Static hooks that pass each DeepCleanActivity lifecycle call, with its arguments, straight to
 * the matching Impl method of the same activity and do nothing else.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Intent;
import android.os.Bundle;

import com.talnero.cleanui.clean.ui.DeepCleanActivity;

/**
 * Runs DeepCleanActivity's lifecycle calls into its own bodies.
 */
public class DeepCleanLifecycleHooks {

    public static void onCreate(DeepCleanActivity activity, Bundle bundle) {
        activity.onCreateImpl(bundle);
    }

    public static void onResume(DeepCleanActivity activity) {
        activity.onResumeImpl();
    }

    /**
     * The request code passes through unchanged.
     */
    public static void startActivityForResult(DeepCleanActivity activity, Intent intent, int requestCode) {
        activity.startActivityForResultImpl(intent, requestCode);
    }
}
