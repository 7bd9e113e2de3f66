/*
 * Each static method takes the ScanPageActivity and calls its matching Internal method with the
 * arguments unchanged, adding nothing around the call.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Intent;
import android.os.Bundle;

import cleaner.phoneclean.booster.antivirus.ui.ScanPageActivity;

/**
 * Runs ScanPageActivity's lifecycle calls into its own bodies.
 */
public class LifecycleDelegate {

    public static void onCreate(ScanPageActivity activity, Bundle bundle) {
        activity.onCreateInternal(bundle);
    }

    public static void onResume(ScanPageActivity activity) {
        activity.onResumeInternal();
    }

    /**
     * The intent and requestCode go unchanged to startActivityForResultInternal.
     */
    public static void onStartActivityForResult(ScanPageActivity activity, Intent intent, int requestCode) {
        activity.startActivityForResultInternal(intent, requestCode);
    }
}
