/*
 * Passes BatteryInfoActivity's onCreate, startActivityForResult and onResume straight to its
 * matching Impl methods. Nothing runs before or after, and nothing is reported to ActivityTracker.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Intent;
import android.os.Bundle;

import cleaner.phoneclean.booster.antivirus.ui.BatteryInfoActivity;

/**
 * BatteryInfoActivity's lifecycle calls come through here and go on to its *Impl methods.
 */
public class BatteryInfoLifecycleDelegate {

    public static void onCreate(BatteryInfoActivity activity, Bundle savedInstanceState) {
        activity.onCreateImpl(savedInstanceState);
    }

    public static void onStartActivityForResult(BatteryInfoActivity activity, Intent intent, int requestCode) {
        activity.startActivityForResultImpl(intent, requestCode);
    }

    public static void onResume(BatteryInfoActivity activity) {
        activity.onResumeImpl();
    }
}
