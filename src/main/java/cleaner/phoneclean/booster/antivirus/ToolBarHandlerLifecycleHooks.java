/*
 * Each hook calls the matching Impl method on the given activity with the same arguments. None
 * adds checks, state or ordering of its own, so the activity decides what each step does.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Intent;
import android.os.Bundle;

import cleaner.phoneclean.booster.antivirus.receiver.ToolBarHandlerNotificationActivity;

/**
 * Hands the trampoline activity's lifecycle calls to their Impl methods.
 */
public class ToolBarHandlerLifecycleHooks {

    public static void dispatchOnCreate(ToolBarHandlerNotificationActivity activity, Bundle bundle) {
        activity.onCreateImpl(bundle);
    }

    public static void dispatchOnResume(ToolBarHandlerNotificationActivity activity) {
        activity.onResumeImpl();
    }

    public static void dispatchStartActivityForResult(ToolBarHandlerNotificationActivity activity, Intent intent, int requestCode) {
        activity.startActivityForResultImpl(intent, requestCode);
    }
}
