/*
 * Static entry points for WebViewActivity that send creation, resume and start-for-result straight
 * to the activity's super-prefixed methods. They use the same arguments and do nothing before or
 * after the call.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Intent;
import android.os.Bundle;

import com.brivatix.mads.webview.WebViewActivity;

/**
 * Runs WebViewActivity's lifecycle calls through to its super paths.
 */
public class ActivityLifecycleDelegate {

    public static void onCreate(WebViewActivity activity, Bundle savedInstanceState) {
        activity.superOnCreate(savedInstanceState);
    }

    public static void onResume(WebViewActivity activity) {
        activity.superOnResume();
    }

    public static void onStartActivityForResult(WebViewActivity activity, Intent intent, int requestCode) {
        activity.superStartActivityForResult(intent, requestCode);
    }
}
