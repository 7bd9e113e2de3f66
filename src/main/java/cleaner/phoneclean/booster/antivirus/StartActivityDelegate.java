/*
 * Each method calls the matching Impl method on the given NotificationStartActivity with the same
 * arguments. It adds no checks, state or ordering of its own, so the activity alone decides what
 * each lifecycle step does.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Intent;
import android.os.Bundle;

import cleaner.phoneclean.booster.antivirus.notilock.NotificationStartActivity;

/**
 * NotificationStartActivity's lifecycle calls come through here and go on to its own bodies.
 */
public class StartActivityDelegate {

    public static void onCreate(NotificationStartActivity activity, Bundle savedInstanceState) {
        activity.onCreateImpl(savedInstanceState);
    }

    public static void onResume(NotificationStartActivity activity) {
        activity.onResumeImpl();
    }

    public static void startActivityForResult(NotificationStartActivity activity, Intent intent, int requestCode) {
        activity.startActivityForResultImpl(intent, requestCode);
    }
}
