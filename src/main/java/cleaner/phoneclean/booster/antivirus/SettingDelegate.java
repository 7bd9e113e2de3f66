/*
 * Each static method passes the activity's arguments straight to the matching method of the
 * activity and does no work of its own, so all of the behaviour lives in SettingActivity.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Intent;
import android.os.Bundle;

import cleaner.phoneclean.booster.antivirus.ui.SettingActivity;

/**
 * SettingActivity's lifecycle calls come through here and go on to its *Internal methods.
 */
public class SettingDelegate {

    public static void onCreate(SettingActivity activity, Bundle savedInstanceState) {
        activity.onCreateInternal(savedInstanceState);
    }

    public static void onStartActivityForResult(SettingActivity activity, Intent intent, int requestCode) {
        activity.startActivityForResultInternal(intent, requestCode);
    }

    public static void onResume(SettingActivity activity) {
        activity.onResumeInternal();
    }
}
