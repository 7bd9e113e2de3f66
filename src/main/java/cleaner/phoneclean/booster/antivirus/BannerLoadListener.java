/*
 * Handles banner load outcomes for one BannerAdLoader. On success the loader's listener is told
 * the ad loaded first, then the returned view is wrapped in a BannerAdContainer built with the
 * configured refresh interval and refresh settings, stored on the loader, and given a
 * BannerEventForwarder that wraps this listener. Failures go to the loader's notifyLoadError and
 * clicks to its ad listener.
 */
package cleaner.phoneclean.booster.antivirus;

import android.view.View;

import com.brivatix.ads.AdError;

public class BannerLoadListener implements BannerCallback {
    public final BannerAdLoader loader;

    public BannerLoadListener(BannerAdLoader bannerAdLoader) {
        loader = bannerAdLoader;
    }

    public final void showBanner(View view) {
        BannerAdLoader.setBannerAd(loader, new BannerAdContainer(BannerAdLoader.getContext(loader), BannerAdLoader.getAdInfo(loader), view, AdConfig.getBannerRefreshInterval().intValue(), AdConfig.getBannerRefreshConfig()));
        BannerAdLoader.getBannerAd(loader).setEventListener(new BannerEventForwarder(this));
    }

    @Override
    public void onBannerFailed(AdError adError) {
        loader.notifyLoadError(adError);
    }

    @Override
    public void onBannerSuccess(View view) {
        BannerAdLoader.getAdListener(loader).onAdLoaded(BannerAdLoader.getAdInfo(loader));
        showBanner(view);
        DebugLog.d("Mads.BannerLoader", "#onAdBannerSuccess");
    }

    @Override
    public void onBannerClicked() {
        BannerAdLoader.getAdListener(loader).onAdClicked(BannerAdLoader.getAdInfo(loader));
    }
}
