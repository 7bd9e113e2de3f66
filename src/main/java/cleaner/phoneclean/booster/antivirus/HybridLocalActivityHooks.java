/*
 * Each static method takes the HybridLocalActivity and forwards to its matching Impl method with
 * the arguments untouched; nothing else runs before or after.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Intent;
import android.os.Bundle;

import com.talnero.hybrid.ui.HybridLocalActivity;

/**
 * Runs HybridLocalActivity's lifecycle calls through to its Impl methods.
 */
public class HybridLocalActivityHooks {

    public static void onCreate(HybridLocalActivity activity, Bundle savedInstanceState) {
        activity.onCreateImpl(savedInstanceState);
    }

    public static void onResume(HybridLocalActivity activity) {
        activity.onResumeImpl();
    }

    /**
     * The intent and request code pass through unchanged.
     */
    public static void startActivityForResult(HybridLocalActivity activity, Intent intent, int req) {
        activity.startActivityForResultImpl(intent, req);
    }
}
