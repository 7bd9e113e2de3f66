/*
 * Passes NotificationSettingActivity's onCreate, onResume and startActivityForResult straight to
 * its matching Base methods, with no step before or after. Unlike AppLockSettingDelegate, it
 * reports nothing to ActivityTracker.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Intent;
import android.os.Bundle;

import cleaner.phoneclean.booster.antivirus.ui.NotificationSettingActivity;

/**
 * NotificationSettingActivity's lifecycle calls come through here and go on to its *Base methods.
 */
public class BaseActivityDelegate {

    public static void onCreateDelegate(NotificationSettingActivity activity, Bundle savedInstanceState) {
        activity.onCreateBase(savedInstanceState);
    }

    public static void onResumeDelegate(NotificationSettingActivity activity) {
        activity.onResumeBase();
    }

    public static void startActivityForResultDelegate(NotificationSettingActivity activity, Intent intent, int requestCode) {
        activity.startActivityForResultBase(intent, requestCode);
    }
}
