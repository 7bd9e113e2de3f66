/*
 * Builds one WebView with JavaScript and DOM storage on and a WebClientHost as its client, so
 * http(s) links load inside it and other schemes go to outside apps; getWebView is a static way to
 * reach the view.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Context;
import android.webkit.WebView;

/**
 * Holds a hybrid page's web view and its client.
 */
public class WebViewAdapter {
    public final WebView mWebView;
    public final WebClientHost mClient;

    public WebViewAdapter(Context context) {
        this.mWebView = new WebView(context);
        this.mWebView.getSettings().setJavaScriptEnabled(true);
        this.mWebView.getSettings().setDomStorageEnabled(true);
        this.mClient = new WebClientHost(context);
        this.mWebView.setWebViewClient(this.mClient);
    }

    public static WebView getWebView(WebViewAdapter adapter) {
        return adapter.mWebView;
    }
}
