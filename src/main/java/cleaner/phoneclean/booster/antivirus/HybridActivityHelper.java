/*
 * The hosting activity forwards its lifecycle calls to this helper, which owns a WebViewAdapter
 * created in onCreate. onCreate attaches the adapter's web view to the hybrid container, then
 * reads the page URL from the intent; onNewIntent repeats that read for a new intent. Loading and
 * destruction are posted to the main handler rather than run inline. loadConfig, onKeyDown,
 * onFinish, onResume, onPause and onDestroy all read mAdapter, so onCreate must run before any of
 * them.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.talnero.hybrid.R;
import com.talnero.hybrid.ui.BaseHybridActivity;

/**
 * Runs the web view of a hybrid activity: shows the config's URL, goes back through the page
 * history before closing, and destroys the web view with the activity.
 */
public class HybridActivityHelper {
    public final BaseHybridActivity mActivity;
    /**
     * Null until onCreate creates it.
     */
    public WebViewAdapter mAdapter;

    public HybridActivityHelper(BaseHybridActivity activity) {
        this.mActivity = activity;
    }

    public void onCreate(Bundle savedInstanceState) {
        this.mAdapter = new WebViewAdapter(this.mActivity);
        ViewGroup container = this.mActivity.findViewById(R.id.hybrid_container);
        // The web view fills the container in both directions, since both layout params are
        // MATCH_PARENT.
        container.addView(WebViewAdapter.getWebView(this.mAdapter), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loadConfig(this.mActivity.getIntent());
    }

    /**
     * Loads the config's URL that HybridLauncher put into the intent; a page without one closes.
     */
    private void loadConfig(Intent intent) {
        String url = intent.getStringExtra(HybridLauncher.KEY_URL);
        if (TextUtils.isEmpty(url)) {
            DebugLog.loge("HybridActivityHelper", "no url to show");
            this.mActivity.finish();
            return;
        }
        WebView webView = WebViewAdapter.getWebView(this.mAdapter);
        // The load is posted as a UrlLoadTask carrying the adapter's mClient, the web view and the
        // URL, so it runs on a later turn of the main loop rather than inside onCreate or
        // onNewIntent.
        TaskScheduler.mainHandler.post(new UrlLoadTask(this.mAdapter.mClient, webView, url));
    }

    public void onNewIntent(Intent intent) {
        loadConfig(intent);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        WebView webView = WebViewAdapter.getWebView(this.mAdapter);
        // Back is consumed only while the page has history to return to; returning false leaves
        // the key to the activity, for example to close it.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public void onFinish() {
        WebViewAdapter.getWebView(this.mAdapter).stopLoading();
    }

    public void onRestart() {
    }

    public void onStart() {
    }

    public void onResume() {
        WebViewAdapter.getWebView(this.mAdapter).onResume();
    }

    public void onPause() {
        WebViewAdapter.getWebView(this.mAdapter).onPause();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onDestroy() {
        WebView webView = WebViewAdapter.getWebView(this.mAdapter);
        ((ViewGroup) webView.getParent()).removeView(webView);
        TaskScheduler.mainHandler.post(new WebViewDestroyer(this.mAdapter));
    }
}
