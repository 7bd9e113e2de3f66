/*
 * Routes AppLockSettingActivity's onCreate, onResume and startActivityForResult through
 * ActivityTracker. onCreate reports the activity's class before onCreateInternal runs, and
 * onResume reports after onResumeInternal. startActivityForResult reports the target's class only
 * when the intent names an explicit component; an implicit or null intent goes through unreported.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Intent;
import android.os.Bundle;

import cleaner.phoneclean.booster.antivirus.lock.setting.AppLockSettingActivity;

/**
 * AppLockSettingActivity's lifecycle calls come through here and go on to its *Internal methods.
 */
public class AppLockSettingDelegate {

    public static void onCreate(AppLockSettingActivity activity, Bundle savedInstanceState) {
        ActivityTracker.onStart(activity.getClass().getName(), false);
        activity.onCreateInternal(savedInstanceState);
    }

    public static void onResume(AppLockSettingActivity activity) {
        activity.onResumeInternal();
        ActivityTracker.onResumed(activity);
    }

    public static void startActivityForResult(AppLockSettingActivity activity, Intent intent, int requestCode) {
        if (intent != null && intent.getComponent() != null) {
            ActivityTracker.onStart(intent.getComponent().getClassName(), true);
        }
        activity.startActivityForResultInternal(intent, requestCode);
    }
}
