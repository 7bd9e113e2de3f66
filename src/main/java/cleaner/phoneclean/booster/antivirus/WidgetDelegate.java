/*
 * Each static method only forwards to the matching WidgetActivity method with the same arguments;
 * onStartActivityForResult goes to startActivityForResultInternal, and nothing runs before or
 * after the call.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Intent;
import android.os.Bundle;

import cleaner.phoneclean.booster.antivirus.ui.WidgetActivity;

/**
 * WidgetActivity's lifecycle calls come through here and go on to its *Internal methods.
 */
public class WidgetDelegate {

    public static void onCreate(WidgetActivity activity, Bundle savedInstanceState) {
        activity.onCreateInternal(savedInstanceState);
    }

    public static void onStartActivityForResult(WidgetActivity activity, Intent intent, int requestCode) {
        activity.startActivityForResultInternal(intent, requestCode);
    }

    public static void onResume(WidgetActivity activity) {
        activity.onResumeInternal();
    }
}
