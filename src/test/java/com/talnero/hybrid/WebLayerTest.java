/*
 * Robolectric tests for the web layer: a hybrid page launched from a config, the ad web view
 * activity, the web action online and offline, the offline guide, the notification proxy and the
 * URI proxy. Helpers pop the application's queue of started activities, run the main looper, find
 * the first WebView among a container's direct children and send a back key press. ActionContext
 * objects are handed on through ObjectStore keys: some tests put them there before building a
 * screen, and others check that the action stored them.
 */
package com.talnero.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.brivatix.R;
import com.brivatix.common.offline.OfflineNetGuideActivity;
import com.brivatix.mads.action.actiontype.ActionTypeWebInternal;
import com.brivatix.mads.webview.WebViewActivity;
import com.talnero.base.core.utils.lang.ObjectStore;
import com.talnero.hybrid.ui.HybridHostActivityProxy;
import com.talnero.hybrid.ui.HybridLocalActivity;
import com.talnero.router.UriProxyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cleaner.phoneclean.booster.antivirus.ActionContext;
import cleaner.phoneclean.booster.antivirus.ActionResult;
import cleaner.phoneclean.booster.antivirus.HybridLauncher;
import cleaner.phoneclean.booster.antivirus.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class WebLayerTest {
    static final String TERMS = "https://web.policy.example/pptos/term/index.html";

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pops the oldest queued start and returns null when none is left, so repeated calls read
     * starts in the order they happened.
     */
    private static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /**
     * Only direct children are checked, so a WebView nested deeper is not found and null comes
     * back.
     */
    private static WebView webViewIn(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof WebView) {
                return (WebView) parent.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * The launcher starts the activity through the application, so the test builds it from that
     * intent; setup runs create, start and resume, and idle lets the posted page load run.
     */
    private static ActivityController<HybridLocalActivity> launchHybrid(String url) {
        HybridActivityConfig config = new HybridActivityConfig();
        config.setUrl(url);
        HybridLauncher.launch(app(), config);
        Intent intent = nextStarted();
        assertEquals(HybridLocalActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<HybridLocalActivity> controller = Robolectric.buildActivity(HybridLocalActivity.class, intent).setup();
        idle();
        return controller;
    }

    private static WebView hybridWebView(HybridLocalActivity activity) {
        return webViewIn((ViewGroup) activity.findViewById(R.id.hybrid_container));
    }

    private static void pressBack(HybridLocalActivity activity) {
        // Both the down and the up event are sent, as a real key press would send them.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void hybridLaunchLoadsTheConfigUrlAndBackClosesThePage() {
        HybridLocalActivity activity = launchHybrid(TERMS).get();
        assertEquals(TERMS, shadowOf(hybridWebView(activity)).getLastLoadedUrl());
        pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backGoesThroughThePageHistoryFirstAndNewIntentsLoadTheirUrl() {
        ActivityController<HybridLocalActivity> controller = launchHybrid(TERMS);
        HybridLocalActivity activity = controller.get();
        WebView webView = hybridWebView(activity);
        // Fakes a page history, so back must call goBack once and leave the activity open.
        shadowOf(webView).setCanGoBack(true);
        pressBack(activity);
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // A new intent with a "url" extra loads into the same WebView rather than opening another
        // page.
        controller.newIntent(new Intent().putExtra("url", "https://web.policy.example/pptos/privacy/index.html"));
        idle();
        assertEquals("https://web.policy.example/pptos/privacy/index.html", shadowOf(webView).getLastLoadedUrl());

        // After destroy the WebView is expected to have no parent any more.
        controller.pause().stop().destroy();
        idle();
        assertNull("the destroyed page's web view leaves the layout", webView.getParent());
    }

    @Test
    public void aHybridPageWithoutUrlCloses() {
        assertTrue(launchHybrid(null).get().isFinishing());
    }

    @Test
    public void webViewActivityLoadsItsUrlExtraAndItsBackButtonCloses() {
        ActionContext ad = new ActionContext();
        // Stored before the build, and the activity must hold the very same instance as adData.
        ObjectStore.put("ad", ad);
        Intent intent = new Intent(app(), WebViewActivity.class).putExtra("url", TERMS);
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        idle();
        assertSame(ad, activity.adData);
        assertEquals(TERMS, shadowOf(webViewIn(activity.rootLayout)).getLastLoadedUrl());
        activity.backButton.performClick();
        assertTrue(activity.isFinishing());
    }

    private static ActionContext ad(String url, String card) {
        ActionContext ad = new ActionContext();
        ad.mUrl = url;
        ad.mCardData = card;
        return ad;
    }

    @Test
    public void onlineTheAdOpensTheWebViewAndItsCard() {
        ActionContext ad = ad(TERMS, "market://details?id=x.y");
        // Online with a card, the card intent starts first and the WebViewActivity second with the
        // ad's URL, and the ad is stored under "ad".
        ActionResult result = new ActionTypeWebInternal().performAction(app(), ad, "q1", null);
        assertTrue(result.mSuccess);
        assertEquals("market://details?id=x.y", nextStarted().getDataString());
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(TERMS, web.getStringExtra("url"));
        assertSame(ad, ObjectStore.get("ad"));
    }

    @Test
    public void offlineAValidUrlOpensTheGuideAndOtherLinksOpenOutside() {
        ActionTypeWebInternal action = new ActionTypeWebInternal();
        ActionContext ad = ad(TERMS, null);
        // Offline with a web URL and no card, the offline guide opens and the ad is stored for it.
        ActionResult result = action.performActionWhenOffline(app(), ad, "q1", null);
        assertTrue(result.mSuccess && result.mHandled);
        assertEquals(OfflineNetGuideActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertSame(ad, ObjectStore.get("key_offline_net_nativeAd"));

        // A mail link is not a web page, so it is opened as a plain intent for its data.
        result = action.performActionWhenOffline(app(), ad("mailto:help@example.com", null), "q2", null);
        assertTrue(result.mSuccess && result.mHandled);
        assertEquals("mailto:help@example.com", nextStarted().getDataString());

        // When a card is present the card opens; that path reports success but is not marked
        // handled.
        result = action.performActionWhenOffline(app(), ad(TERMS, "market://details?id=x.y"), "q3", null);
        assertTrue(result.mSuccess);
        assertFalse("the card path is not marked handled", result.mHandled);
        assertEquals("market://details?id=x.y", nextStarted().getDataString());
    }

    @Test
    public void theOfflineGuideWaitsOfflineAndOpensThePageOnceOnline() {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the guide treat the device as offline, so it stays open
        // showing the ad's URL.
        shadowOf(cm).setActiveNetworkInfo(null);
        ActionContext ad = ad(TERMS, null);
        ObjectStore.put("key_offline_net_nativeAd", ad);
        ObjectStore.put("key_offline_net_isJumpGp", false);
        ActivityController<OfflineNetGuideActivity> controller = Robolectric.buildActivity(OfflineNetGuideActivity.class).setup();
        OfflineNetGuideActivity guide = controller.get();
        assertEquals(TERMS, ((TextView) guide.findViewById(R.id.tv_offline_url)).getText().toString());
        assertFalse(guide.isFinishing());

        shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                android.net.NetworkInfo.State.CONNECTED));
        // The guide checks the network again on resume; once connected it opens the page with the
        // stored URL and finishes.
        controller.pause().resume();
        assertEquals(TERMS, nextStarted().getStringExtra("url"));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void theOngoingProxyOpensTheAppAndFinishes() {
        HybridHostActivityProxy.startActivityByOngoingNotification(app());
        Intent intent = nextStarted();
        HybridHostActivityProxy proxy = Robolectric.buildActivity(HybridHostActivityProxy.class, intent).setup().get();
        // Building the proxy from its own intent starts the splash screen, after which the proxy
        // finishes.
        assertEquals(SplashActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(proxy.isFinishing());
    }

    @Test
    public void aUriProxyWithoutAScreenForItsRouteCloses() {
        // No screen is registered for this route, so nothing is started and the proxy finishes.
        Intent intent = new Intent(app(), UriProxyActivity.class).setData(Uri.parse("app://route/local/activity/none?k=v"));
        UriProxyActivity proxy = Robolectric.buildActivity(UriProxyActivity.class, intent).setup().get();
        assertNull(nextStarted());
        assertTrue(proxy.isFinishing());
    }
}
