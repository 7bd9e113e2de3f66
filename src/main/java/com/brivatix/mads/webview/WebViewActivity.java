/*
 * A full-screen activity that shows a web page. It reads the page address from the launching
 * intent and ad data from ObjectStore, builds a web view, and posts the view's attachment to the
 * root layout through TaskDispatcher. The web view is destroyed with the activity. The create,
 * resume and startActivityForResult hooks hand off to ActivityLifecycleDelegate, while the
 * superOnCreate, superOnResume and superStartActivityForResult methods hold the superclass steps.
 * The window's system UI flags are applied again on each focus change.
 */
package com.brivatix.mads.webview;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import cleaner.phoneclean.booster.antivirus.ActionContext;
import cleaner.phoneclean.booster.antivirus.ActivityLifecycleDelegate;
import com.talnero.base.core.utils.lang.ObjectStore;
import cleaner.phoneclean.booster.antivirus.BackClickListener;
import cleaner.phoneclean.booster.antivirus.DebugLog;
import cleaner.phoneclean.booster.antivirus.TaskDispatcher;
import cleaner.phoneclean.booster.antivirus.WebViewFactory;
import cleaner.phoneclean.booster.antivirus.WebViewLauncher;
import cleaner.phoneclean.booster.antivirus.WebViewSetupCallback;
import cleaner.phoneclean.booster.antivirus.WebViewWrapper;

import com.brivatix.R;

public class WebViewActivity extends FragmentActivity {
    private static final String TAG = "Mads.WebViewActivity";
    // web 外部链接地址
    public String url;
    /**
     * This is read from ObjectStore under the key "ad" and is null when nothing is stored there,
     * in which case getAdPayload returns an empty string.
     */
    public ActionContext adData;
    public FrameLayout rootLayout;
    /**
     * This stays null when the url is empty or WebViewFactory.create throws, which is why
     * onDestroy checks it.
     */
    public WebViewWrapper webView;
    // 返回按钮
    public ImageView backButton;
    public boolean fullScreen;

    /**
     * These static accessors let other classes set and read the activity's fields; setFullScreen
     * returns the value it stored.
     */
    public static boolean setFullScreen(WebViewActivity activity, boolean fullScreen) {
        activity.fullScreen = fullScreen;
        return fullScreen;
    }

    public static String getUrl(WebViewActivity activity) {
        return activity.url;
    }

    public static WebViewWrapper getWebView(WebViewActivity activity) {
        return activity.webView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // No superclass onCreate is called here, and Android requires super.onCreate to be
        // reached. That call and all view setup live in superOnCreate, so they run only if the
        // delegate calls it.
        ActivityLifecycleDelegate.onCreate(this, savedInstanceState);
    }

    public final void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the layout must be set before initViews looks up its views, and url must
        // be read before initViews because addWebView depends on it. url stays null when there is
        // no intent or no "url" extra.
        setContentView(getLayoutId());
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("url");
        }
        adData = (ActionContext) ObjectStore.get("ad");
        initViews();
    }

    public int getLayoutId() {
        return R.layout.san_basic_mads_webview_layout;
    }

    public void initViews() {
        // The layout from getLayoutId must contain both fl_foreground and iv_back, so a subclass
        // that overrides getLayoutId has to keep both ids.
        rootLayout = this.findViewById(R.id.fl_foreground);
        backButton = this.findViewById(R.id.iv_back);
        // 返回按钮监听
        backButton.setOnClickListener(new BackClickListener(this));
        addWebView(rootLayout);
    }

    private void addWebView(ViewGroup parent) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // With an empty or null url, no web view is made and no setup task is posted, so the root
        // layout stays empty.
        if (TextUtils.isEmpty(url)) {
            DebugLog.loge(TAG, "Url is empty!");
            return;
        }
        try {
            webView = WebViewFactory.create(
                    this,
                    !URLUtil.isNetworkUrl(url)
            );
        } catch (Throwable throwable) {
            DebugLog.loge(TAG, "web view create error ::" + throwable.getMessage());
        }
        // Attaching the view is deferred to a task that carries this activity, the parent and the
        // match-parent params. It is posted whether or not creation succeeded.
        TaskDispatcher.getInstance().post(new WebViewSetupCallback(
                this,
                parent,
                params
        ));
    }

    /**
     * This hides the status bar and lays content out beneath it, in sticky immersive mode. On
     * Android P and later the window also extends into short-edge display cutouts.
     */
    private void applyFullscreenFlags() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        );
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.layoutInDisplayCutoutMode
                    = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(params);
        }
    }

    public String getAdPayload() {
        if (adData != null) {
            // The URL string is built from the stored ad data by WebViewLauncher.
            return WebViewLauncher.buildUrl(adData);
        }
        return "";
    }

    @Override
    public void onResume() {
        ActivityLifecycleDelegate.onResume(this);
    }

    public final void superOnResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The web view is released after the superclass teardown, and the null check covers runs
        // where no view was made.
        if (webView != null) {
            webView.destroy();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The flags are applied again on every focus change, gained or lost, so the full-screen
        // state returns when the window comes back to the front.
        applyFullscreenFlags();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Like onCreate, this is routed through ActivityLifecycleDelegate, and
        // superStartActivityForResult performs the real launch.
        ActivityLifecycleDelegate.onStartActivityForResult(this, intent, requestCode);
    }

    public final void superStartActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }
}
