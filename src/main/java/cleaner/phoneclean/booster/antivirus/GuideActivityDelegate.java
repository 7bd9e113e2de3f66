/*
 * Static forwarders that route the accessibility guide screen's create, start-for-result and
 * resume calls to its Impl methods, passing the arguments on unchanged.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Intent;
import android.os.Bundle;

import com.talnero.cleanui.clean.disclean.guide.AccessibilityGuideActivity;

/**
 * Hands the guide screen's lifecycle calls to its own implementations.
 */
public class GuideActivityDelegate {

    /**
     * Callers hand in the activity itself; nothing is checked or changed on the way.
     */
    public static void onCreate(AccessibilityGuideActivity activity, Bundle savedInstanceState) {
        activity.onCreateImpl(savedInstanceState);
    }

    public static void onStartActivityForResult(AccessibilityGuideActivity activity, Intent intent, int requestCode) {
        activity.startActivityForResultImpl(intent, requestCode);
    }

    public static void onResume(AccessibilityGuideActivity activity) {
        activity.onResumeImpl();
    }
}
