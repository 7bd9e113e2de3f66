package cleaner.phoneclean.booster.antivirus;

import android.content.Context;
import android.webkit.WebSettings;

public class WebViewFactory {

    /**
     * localFile: the page is no http(s) URL, so file access is allowed.
     */
    public static WebViewWrapper create(Context context, boolean localFile) {
        WebViewWrapper webView = new WebViewWrapper(context);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(localFile);
        webView.setWebViewClient(new WebClientHost(context));
        return webView;
    }
}
