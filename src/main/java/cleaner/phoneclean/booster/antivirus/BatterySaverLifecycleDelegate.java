/*
 * Passes BatterySaverActivity's onCreate, startActivityForResult and onResume straight to its
 * matching Impl methods. Nothing runs before or after, and nothing is reported to ActivityTracker.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Intent;
import android.os.Bundle;

import cleaner.phoneclean.booster.antivirus.ui.BatterySaverActivity;

/**
 * BatterySaverActivity's lifecycle calls come through here and go on to its *Impl methods.
 */
public class BatterySaverLifecycleDelegate {

    public static void onCreate(BatterySaverActivity activity, Bundle savedInstanceState) {
        activity.onCreateImpl(savedInstanceState);
    }

    public static void onStartActivityForResult(BatterySaverActivity activity, Intent intent, int requestCode) {
        activity.startActivityForResultImpl(intent, requestCode);
    }

    public static void onResume(BatterySaverActivity activity) {
        activity.onResumeImpl();
    }
}
