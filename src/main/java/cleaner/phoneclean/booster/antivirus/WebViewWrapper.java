package cleaner.phoneclean.booster.antivirus;

import android.content.Context;
import android.webkit.WebView;

/**
 * The web view of the ad landing page.
 */
public class WebViewWrapper extends WebView {

    public WebViewWrapper(Context context) {
        super(context);
    }
}
