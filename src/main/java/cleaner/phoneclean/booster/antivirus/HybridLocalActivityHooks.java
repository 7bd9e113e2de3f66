package cleaner.phoneclean.booster.antivirus;

import android.content.Intent;
import android.os.Bundle;

import com.talnero.hybrid.ui.HybridLocalActivity;

/**
 * Runs HybridLocalActivity's lifecycle calls through to its twin methods.
 */
public class HybridLocalActivityHooks {

    public static void onCreate(HybridLocalActivity activity, Bundle savedInstanceState) {
        activity.onCreate$___twin___(savedInstanceState);
    }

    public static void onResume(HybridLocalActivity activity) {
        activity.onResume$___twin___();
    }

    public static void startActivityForResult(HybridLocalActivity activity, Intent intent, int req) {
        activity.startActivityForResult$___twin___(intent, req);
    }
}
