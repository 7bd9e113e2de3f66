/*
 * Each static method hands its arguments unchanged to the matching WidgetGuideActivity method,
 * with onStartActivityForResult mapped to startActivityForResultInternal; the class holds no state
 * and adds no work.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Intent;
import android.os.Bundle;

import cleaner.phoneclean.booster.antivirus.ui.WidgetGuideActivity;

/**
 * WidgetGuideActivity's lifecycle calls come through here and go on to its *Internal methods.
 */
public class WidgetGuideDelegate {

    public static void onCreate(WidgetGuideActivity activity, Bundle savedInstanceState) {
        activity.onCreateInternal(savedInstanceState);
    }

    public static void onStartActivityForResult(WidgetGuideActivity activity, Intent intent, int requestCode) {
        activity.startActivityForResultInternal(intent, requestCode);
    }

    public static void onResume(WidgetGuideActivity activity) {
        activity.onResumeInternal();
    }
}
