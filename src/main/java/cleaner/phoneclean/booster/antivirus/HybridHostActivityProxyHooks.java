package cleaner.phoneclean.booster.antivirus;

import android.content.Intent;
import android.os.Bundle;

import com.talnero.hybrid.ui.HybridHostActivityProxy;

/**
 * Runs HybridHostActivityProxy's lifecycle calls through to its twin methods.
 */
public class HybridHostActivityProxyHooks {

    public static void onCreate(HybridHostActivityProxy activity, Bundle savedInstanceState) {
        activity.onCreate$___twin___(savedInstanceState);
    }

    public static void onResume(HybridHostActivityProxy activity) {
        activity.onResume$___twin___();
    }

    public static void startActivityForResult(HybridHostActivityProxy activity, Intent intent, int req) {
        activity.startActivityForResult$___twin___(intent, req);
    }
}
