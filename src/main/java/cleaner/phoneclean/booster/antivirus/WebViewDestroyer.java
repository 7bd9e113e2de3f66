/*
 * Runnable that destroys the WebView the adapter held when this runnable was built.
 */
package cleaner.phoneclean.booster.antivirus;

import android.webkit.WebView;

/**
 * 销毁 WebView 的 Runnable。
 */
public class WebViewDestroyer implements Runnable {
    public final WebViewAdapter adapter;
    public final WebView webView;

    public WebViewDestroyer(WebViewAdapter adapter) {
        this.adapter = adapter;
        // Read once here, so run() destroys this WebView even if the adapter later holds a
        // different one.
        webView = WebViewAdapter.getWebView(this.adapter);
    }

    @Override public void run() {
        // Android requires WebView calls on the UI thread, so post this there.
        webView.destroy();
    }
}
