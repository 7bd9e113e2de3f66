/*
 * Static forwarders that pass the guide page's create, start-for-result and resume calls to its
 * Impl methods, with the arguments unchanged.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Intent;
import android.os.Bundle;

import cleaner.phoneclean.booster.antivirus.ui.CleanGuidePageActivity;

/**
 * Hands the guide page's lifecycle calls to its own implementations.
 */
public class CleanGuideLifecycleDelegate {

    public static void onCreate(CleanGuidePageActivity activity, Bundle savedInstanceState) {
        activity.onCreateImpl(savedInstanceState);
    }

    /**
     * The request code goes through untouched, so the result comes back to the page under that
     * same code.
     */
    public static void onStartActivityForResult(CleanGuidePageActivity activity, Intent intent, int requestCode) {
        activity.startActivityForResultImpl(intent, requestCode);
    }

    public static void onResume(CleanGuidePageActivity activity) {
        activity.onResumeImpl();
    }
}
