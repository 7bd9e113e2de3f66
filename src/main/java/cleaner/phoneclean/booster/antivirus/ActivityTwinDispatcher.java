package cleaner.phoneclean.booster.antivirus;

import android.content.Intent;
import android.os.Bundle;

import cleaner.phoneclean.booster.antivirus.receiver.ToolBarHandlerNotificationActivity;

/**
 * Hands the trampoline activity's lifecycle calls to their twin methods.
 */
public class ActivityTwinDispatcher {

    public static void dispatchOnCreate(ToolBarHandlerNotificationActivity activity, Bundle bundle) {
        activity.onCreate$___twin___(bundle);
    }

    public static void dispatchOnResume(ToolBarHandlerNotificationActivity activity) {
        activity.onResume$___twin___();
    }

    public static void dispatchStartActivityForResult(ToolBarHandlerNotificationActivity activity, Intent intent, int requestCode) {
        activity.startActivityForResult$___twin___(intent, requestCode);
    }
}
