package cleaner.phoneclean.booster.antivirus;

import android.view.ViewGroup;

import com.brivatix.mads.webview.WebViewActivity;

/**
 * On the main thread: puts WebViewActivity's web view into its layout and loads the url; a page
 * without a web view closes.
 */
public class WebViewSetupCallback extends TaskScheduler.TaskCallback {
    public final WebViewActivity activity;
    public final ViewGroup parent;
    public final ViewGroup.LayoutParams params;

    public WebViewSetupCallback(WebViewActivity activity, ViewGroup parent, ViewGroup.LayoutParams params) {
        this.activity = activity;
        this.parent = parent;
        this.params = params;
    }

    @Override
    public void callback(Exception e) {
        if (this.activity.isFinishing()) {
            return;
        }
        WebViewWrapper webView = WebViewActivity.getWebView(this.activity);
        if (webView == null) {
            this.activity.finish();
            return;
        }
        this.parent.addView(webView, this.params);
        webView.loadUrl(WebViewActivity.getUrl(this.activity));
    }
}
