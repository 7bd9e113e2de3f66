package cleaner.phoneclean.booster.antivirus;

import android.content.Intent;
import android.os.Bundle;

import com.talnero.hybrid.ui.HybridRemoteActivity;

/**
 * Runs HybridRemoteActivity's lifecycle calls through to its twin methods.
 */
public class HybridRemoteActivityHooks {

    public static void onCreate(HybridRemoteActivity activity, Bundle savedInstanceState) {
        activity.onCreate$___twin___(savedInstanceState);
    }

    public static void onResume(HybridRemoteActivity activity) {
        activity.onResume$___twin___();
    }

    public static void startActivityForResult(HybridRemoteActivity activity, Intent intent, int req) {
        activity.startActivityForResult$___twin___(intent, req);
    }
}
