/*
 * Each static method takes the HybridRemoteActivity and forwards to its matching Impl method with
 * the arguments untouched; nothing else runs before or after.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Intent;
import android.os.Bundle;

import com.talnero.hybrid.ui.HybridRemoteActivity;

/**
 * Runs HybridRemoteActivity's lifecycle calls through to its Impl methods.
 */
public class HybridRemoteActivityHooks {

    public static void onCreate(HybridRemoteActivity activity, Bundle savedInstanceState) {
        activity.onCreateImpl(savedInstanceState);
    }

    public static void onResume(HybridRemoteActivity activity) {
        activity.onResumeImpl();
    }

    /**
     * The intent and request code pass through unchanged.
     */
    public static void startActivityForResult(HybridRemoteActivity activity, Intent intent, int req) {
        activity.startActivityForResultImpl(intent, req);
    }
}
