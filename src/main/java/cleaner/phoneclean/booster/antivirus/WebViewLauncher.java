/*
 * Decides how an ad's url is opened and opens it from the ObjectStore context. shouldUseChrome is
 * true for a non-empty url that is not http or https, matching the useChrome argument of
 * openWebView, and buildUrl returns the url unchanged. openWebView returns true once an activity
 * starts and false for an empty url or a failed start.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.brivatix.mads.webview.WebViewActivity;
import com.talnero.base.core.utils.lang.ObjectStore;

/**
 * Opens an ad's landing page: in WebViewActivity, or in the browser for a link the web view
 * cannot show.
 */
public class WebViewLauncher {

    public static boolean shouldUseChrome(ActionContext actionContext) {
        String url = actionContext.getUrl();
        // For example, a market: link gives true, an https link false, and an empty url false.
        return !TextUtils.isEmpty(url) && !URLUtil.isNetworkUrl(url);
    }

    public static String buildUrl(ActionContext actionContext) {
        return actionContext.getUrl();
    }

    public static boolean openWebView(String queryId, ActionContext actionContext, boolean useChrome) {
        Context context = ObjectStore.getContext();
        String url = buildUrl(actionContext);
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            Intent intent;
            if (useChrome) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            } else {
                // WebViewActivity reads the ad from ObjectStore under "ad".
                ObjectStore.put("ad", actionContext);
                intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", url);
            }
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK, so the flag is added on both paths.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            DebugLog.error("WebViewLauncher", "open " + queryId + " failed: " + e.getMessage());
            return false;
        }
    }
}
