/*
 * Each static method passes its arguments unchanged to the Impl method of the same name on the
 * lock list activity. Nothing is added here, so any change to behaviour belongs in those Impl
 * methods.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Intent;
import android.os.Bundle;

import cleaner.phoneclean.booster.antivirus.notilock.locklist.NotificationLockListActivity;

/**
 * NotificationLockListActivity's lifecycle calls come through here and go on to its own bodies.
 */
public class NotifyLockListLifecycleHooks {

    public static void onCreate(NotificationLockListActivity activity, Bundle savedInstanceState) {
        activity.onCreateImpl(savedInstanceState);
    }

    public static void onResume(NotificationLockListActivity activity) {
        activity.onResumeImpl();
    }

    /**
     * The request code is passed on unchanged; the activity's own result handling must match it.
     */
    public static void startActivityForResult(NotificationLockListActivity activity, Intent intent, int requestCode) {
        activity.startActivityForResultImpl(intent, requestCode);
    }
}
