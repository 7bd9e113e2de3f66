/*
 * Static forwarders that take a CpuCoolerActivity and call its matching Impl method with the same
 * arguments, adding no work of their own.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Intent;
import android.os.Bundle;

import cleaner.phoneclean.booster.antivirus.cpucooler.CpuCoolerActivity;

/**
 * Hands the CPU cooler's lifecycle calls on to their Impl methods.
 */
public class CpuCoolerLifecycleDelegate {

    public static void onCreate(CpuCoolerActivity activity, Bundle savedInstanceState) {
        activity.onCreateImpl(savedInstanceState);
    }

    public static void onResume(CpuCoolerActivity activity) {
        activity.onResumeImpl();
    }

    /**
     * The request code reaches startActivityForResultImpl unchanged, so results come back under
     * the code the caller chose.
     */
    public static void startActivityForResult(CpuCoolerActivity activity, Intent intent, int requestCode) {
        activity.startActivityForResultImpl(intent, requestCode);
    }
}
