/*
 * Each static method takes the HybridHostActivityProxy and calls its matching Impl method with the
 * same arguments, adding nothing before or after the call.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Intent;
import android.os.Bundle;

import com.talnero.hybrid.ui.HybridHostActivityProxy;

/**
 * Runs HybridHostActivityProxy's lifecycle calls through to its Impl methods.
 */
public class HybridHostActivityProxyHooks {

    public static void onCreate(HybridHostActivityProxy activity, Bundle savedInstanceState) {
        activity.onCreateImpl(savedInstanceState);
    }

    public static void onResume(HybridHostActivityProxy activity) {
        activity.onResumeImpl();
    }

    /**
     * The intent and req go unchanged to startActivityForResultImpl as the target and request
     * code.
     */
    public static void startActivityForResult(HybridHostActivityProxy activity, Intent intent, int req) {
        activity.startActivityForResultImpl(intent, req);
    }
}
