/*
 * Robolectric tests of the ad layer, covering ad loaders, the screen interstitial policy, an
 * AnyThink custom adapter and its init manager, a rewarded ad, the native ad card, the process
 * monitor and placement ids. Each test records callbacks in an Events list and runs main-looper
 * work with idle, so each asserted list is the order in which the callbacks arrived.
 */
package cleaner.phoneclean.booster.antivirus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.startup.InitializationProvider;

import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.MediationInitCallback;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialEventListener;
import com.brivatix.ads.AdError;
import com.brivatix.ads.base.IAdListener;
import com.brivatix.mads.rewarded.MadsRewardedAd;
import com.brivatix.mediation.loader.MintegralBannerAd;
import com.brivatix.mediation.loader.MintegralInterstitialVideoAd;
import com.brivatix.mediation.loader.MintegralNativeAd;
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialActivity;
import com.talnero.cleanui.ad.monitor.ProcessMonitor;
import com.talnero.cleanui.ad.topon.san.SanAdInitManager;
import com.talnero.cleanui.ad.topon.san.SanAdInterstitialAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdLayerTest {

    /** Writes each call as a short word: loaded:Response type, error:code, the action, or init. */
    static class Events extends ArrayList<String> implements IAdListener, ATCustomLoadListener, CustomInterstitialEventListener, MediationInitCallback {
        @Override
        public void onAdLoaded(AdResponse response) {
            add("loaded:" + response.getClass().getSimpleName());
        }

        @Override
        public void onAdLoadError(AdError error) {
            add("error:" + error.getErrorCode());
        }

        @Override
        public void onAdAction(AdAction action) {
            add(action.name());
        }

        @Override
        public void onAdCacheLoaded() {
            add("cached");
        }

        @Override
        public void onAdLoadError(String code, String msg) {
            add("error:" + code);
        }

        @Override
        public void onInterstitialAdShow() {
            add("show");
        }

        @Override
        public void onInterstitialAdClicked() {
            add("click");
        }

        @Override
        public void onInterstitialAdClose() {
            add("close");
        }

        @Override
        public void onSuccess() {
            add("init");
        }

        @Override
        public void onFail(String errorMsg) {
            add("init error:" + errorMsg);
        }
    }

    /**
     * Runs every task now due on Robolectric's paused main looper; tests call it after each load
     * so queued callbacks reach Events before the asserts.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static FragmentActivity activity() {
        // setup takes the activity through create, start and resume, giving the ads a live
        // foreground activity.
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void mintegralLoadsReachOnAdLoadedFromASpotIdAndAnEmptyIdAnError() {
        FragmentActivity activity = activity();
        Events events = new Events();
        MintegralBannerAd banner = new MintegralBannerAd(activity, "1001-2001");
        MintegralInterstitialVideoAd interstitial = new MintegralInterstitialVideoAd(activity, "1001-2002");
        MintegralNativeAd nativeAd = new MintegralNativeAd(activity, "1001-2003");
        MintegralBannerAd empty = new MintegralBannerAd(activity, "");
        // Idling after each load keeps the events in load order: three loaded responses, then the
        // error for the empty id.
        for (BaseAd ad : new BaseAd[]{banner, interstitial, nativeAd, empty}) {
            ad.setAdListener(events);
            ad.load(new LoadParams(AdSize.SMALL_BANNER));
            idle();
        }
        // The response class names show what each format produced: the banner a StoreAdapter, the
        // interstitial an InterstitialAdapter, and the native ad a plain AdResponse.
        assertEquals(List.of("loaded:StoreAdapter", "loaded:InterstitialAdapter", "loaded:AdResponse", "error:5001"), events);
        assertTrue(banner.getAdView() != null && interstitial.isAdReady());
        assertEquals("Mintegral ad 2003", nativeAd.getTitle());
        assertFalse(empty.isAdReady());
    }

    @Test
    public void aScreensInterstitialShowsOnceAndReportsImpressionAndClose() {
        FragmentActivity activity = activity();
        Events events = new Events();
        AdHelper.AdShowPolicy.loadAd(activity, AdPlacements.getPlacementId("INTERSTITIAL_CPU_POS"), events);
        idle();
        assertTrue(AdHelper.AdShowPolicy.shouldShowAd(activity));
        // shouldShowAd passes yet tryShowAd returns false. The interstitial's activity is then
        // taken from the next started intent, built and finished, which yields the closed event
        // after the impression.
        assertFalse(AdHelper.Companion.tryShowAd(activity));
        Robolectric.buildActivity(MBNewInterstitialActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get().finish();
        idle();
        assertEquals(List.of("loaded:InterstitialAdapter", "AD_ACTION_IMPRESSION", "AD_ACTION_CLOSED"), events);
    }

    @Test
    public void anInterstitialWithoutAForegroundActivityFailsWithParameterError() {
        // Clearing the tracked activity and loading with the application context leaves no
        // activity to show in, and the load reports this as a parameter error.
        ActivityTracker.getInstance().currentActivity = null;
        Events events = new Events();
        MintegralInterstitialVideoAd ad = new MintegralInterstitialVideoAd(RuntimeEnvironment.getApplication(), "1001-2002");
        ad.setAdListener(events);
        ad.load(new LoadParams(null));
        idle();
        assertEquals(List.of("error:" + AdError.PARAMETER_ERROR.getErrorCode()), events);
    }

    @Test
    public void theSanInterstitialAdapterLoadsAndShowsThroughAnyThinksListeners() {
        FragmentActivity activity = activity();
        Events events = new Events();
        SanAdInterstitialAdapter adapter = new SanAdInterstitialAdapter();
        // One Events object serves as both AnyThink listeners, so load and show callbacks land in
        // one list in order.
        adapter.mLoadListener = events;
        adapter.mImpressListener = events;
        Map<String, Object> server = new HashMap<>();
        server.put("unit_id", "san-3001");
        server.put("payload", "p");
        adapter.loadCustomNetworkAd(activity, server, new HashMap<>());
        idle();
        assertTrue(adapter.isAdReady());
        adapter.show(activity);
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        // A second load with an empty server map has no unit id. It reports an error with an empty
        // code and leaves the adapter not ready.
        adapter.loadCustomNetworkAd(activity, new HashMap<>(), new HashMap<>());
        assertEquals(List.of("cached", "show", "click", "close", "error:"), events);
        assertFalse(adapter.isAdReady());
    }

    @Test
    public void theSanNetworkInitTellsMediationItIsDoneOnEveryCall() {
        Events events = new Events();
        // Initialising twice has to call onSuccess twice; a later call is reported just like the
        // first.
        SanAdInitManager.getInstance().initSDK(RuntimeEnvironment.getApplication(), new HashMap<>(), events);
        SanAdInitManager.getInstance().initSDK(RuntimeEnvironment.getApplication(), new HashMap<>(), events);
        assertEquals(List.of("init", "init"), events);
    }

    @Test
    public void madsRewardedAdReusesItsLoader() {
        FragmentActivity activity = activity();
        Events events = new Events();
        MadsRewardedAd ad = new MadsRewardedAd(activity, "mads-4001");
        ad.setAdListener(events);
        ad.load(new LoadParams(null));
        idle();
        // Keeps the first loader so the test can check that the second load reuses the same
        // object.
        RewardedLoader loader = ad.mRewardedLoader;
        // Showing gives the impression between the two loads, and the reload makes the ad ready
        // again with data.
        ad.show();
        ad.load(new LoadParams(null));
        idle();
        assertSame(loader, ad.mRewardedLoader);
        assertTrue(ad.isAdReady() && ad.getAdData() != null);
        assertEquals(List.of("loaded:AdResponse", "AD_ACTION_IMPRESSION", "loaded:AdResponse"), events);
    }

    @Test
    public void anAdCardShowsTheNativeAdOfItsPlacement() {
        FragmentActivity activity = activity();
        FrameLayout container = new FrameLayout(activity);
        String id = AdPlacements.getPlacementId("NATIVE_SECURITY_RESULT_POS");
        new AdCardController(container, activity, id).load();
        // The card's container stays hidden until the native ad has loaded on the looper.
        assertEquals(View.GONE, container.getVisibility());
        idle();
        assertEquals(View.VISIBLE, container.getVisibility());
        TextView title = container.findViewById(R.id.ad_title);
        assertEquals("AnyThink ad " + id, title.getText().toString());
        // Loading the card also leaves the ad in the shared native cache under its placement id.
        assertTrue(AdManager.NativeAdCache.getInstance().getNativeAd(id) != null);
    }

    @Test
    public void theProcessMonitorSeesTheAppGoToTheBackgroundAndBack() {
        // Robolectric does not create the manifest's startup provider, which starts ProcessLifecycleOwner.
        Robolectric.setupContentProvider(InitializationProvider.class);
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        // Pausing and stopping the only activity should put the process in the background.
        controller.pause().stop();
        // ProcessLifecycleOwner reports the stop only after a short delay, so the looper is run a
        // full second ahead to get past it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(ProcessMonitor.INSTANCE.isOnBackground());
        // Restarting the activity brings the process back to the foreground and makes it the
        // tracked current activity.
        controller.start();
        idle();
        assertFalse(ProcessMonitor.INSTANCE.isOnBackground());
        assertSame(controller.get(), ActivityTracker.getInstance().getCurrentActivity());
    }

    @Test
    public void adPlacementsGiveTheSameIdWhicheverFormIsCalled() {
        String id = AdPlacements.getPlacementId("NATIVE_CPU_RESULT_POS");
        assertTrue(id != null && !id.isEmpty());
        // getPlacementId, getPosId and get all resolve the same key to one non-empty id.
        assertEquals(id, AdPlacements.getPosId("NATIVE_CPU_RESULT_POS"));
        assertEquals(id, AdPlacements.get("NATIVE_CPU_RESULT_POS"));
    }
}
