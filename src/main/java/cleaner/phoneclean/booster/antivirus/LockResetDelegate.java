/*
 * Wraps each forwarded call with ActivityTracker. onCreate records the start before the internal
 * create runs, and onResume reports only after the internal resume has finished.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Intent;
import android.os.Bundle;

import cleaner.phoneclean.booster.antivirus.lock.security.LockResetActivity;

/**
 * LockResetActivity's lifecycle calls come through here and go on to its *Internal methods.
 */
public class LockResetDelegate {

    public static void onCreate(LockResetActivity activity, Bundle savedInstanceState) {
        // The activity's own start passes false, while a start it launches below passes true.
        ActivityTracker.onStart(activity.getClass().getName(), false);
        activity.onCreateInternal(savedInstanceState);
    }

    public static void onResume(LockResetActivity activity) {
        activity.onResumeInternal();
        ActivityTracker.onResumed(activity);
    }

    public static void startActivityForResult(LockResetActivity activity, Intent intent, int requestCode) {
        // An intent without an explicit component is not tracked but is still started.
        if (intent != null && intent.getComponent() != null) {
            ActivityTracker.onStart(intent.getComponent().getClassName(), true);
        }
        activity.startActivityForResultInternal(intent, requestCode);
    }
}
