/*
 * Runnable that loads a URL into a WebView when run; post it to the WebView's UI thread, where
 * WebView calls must be made. The client is kept but not used by run.
 */
package cleaner.phoneclean.booster.antivirus;

import android.webkit.WebView;

public class UrlLoadTask implements Runnable {
    public final String url;
    public final WebClientHost client;
    public final WebView webView;

    public UrlLoadTask(WebClientHost client, WebView webView, String url) {
        this.client = client;
        this.webView = webView;
        this.url = url;
    }

    @Override
    public void run() {
        this.webView.loadUrl(url);
    }
}
