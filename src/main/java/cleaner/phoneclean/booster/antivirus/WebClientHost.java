package cleaner.phoneclean.booster.antivirus;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps web links inside the web view and hands other links (mailto:, market:, ...) to the app
 * that handles them.
 */
public class WebClientHost extends WebViewClient {
    public final Context context;

    public WebClientHost(Context context) {
        this.context = context;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        if (URLUtil.isNetworkUrl(url)) {
            return false;
        }
        try {
            this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            DebugLog.error("WebClientHost", "no app for " + url);
        }
        return true;
    }
}
