package cleaner.phoneclean.booster.antivirus;

import android.webkit.WebView;

/**
 * Wrapping loadUrl in a Runnable lets the load be posted to the thread that owns the WebView.
 */
public class UrlLoadTask implements Runnable {
    public final String url;
    public final WebClientHost webView;
    public final WebView settings;

    public UrlLoadTask(WebClientHost webView, WebView settings, String str) {
        this.webView = webView;
        this.settings = settings;
        this.url = str;
    }

    @Override
    public void run() {
        this.settings.loadUrl(url);
    }
}
