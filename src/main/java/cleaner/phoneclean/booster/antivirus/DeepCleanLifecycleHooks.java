package cleaner.phoneclean.booster.antivirus;

import android.content.Intent;
import android.os.Bundle;

import com.talnero.cleanui.clean.ui.DeepCleanActivity;

/**
 * Runs DeepCleanActivity's lifecycle calls into its own bodies.
 */
public class DeepCleanLifecycleHooks {

    public static void onCreate(DeepCleanActivity activity, Bundle bundle) {
        activity.onCreate$___twin___(bundle);
    }

    public static void onResume(DeepCleanActivity activity) {
        activity.onResume$___twin___();
    }

    public static void startActivityForResult(DeepCleanActivity activity, Intent intent, int requestCode) {
        activity.startActivityForResult$___twin___(intent, requestCode);
    }
}
