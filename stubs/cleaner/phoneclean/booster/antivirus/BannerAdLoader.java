package cleaner.phoneclean.booster.antivirus;

import android.content.Context;

import com.brivatix.ads.AdError;

/**
 * Stand-in for the San (Mads) ad SDK's banner loader: its state, reached through the static
 * accessors, and its listener.
 */
public class BannerAdLoader {
    public Context mContext;
    public LoadParams mAdInfo;
    public BannerAdContainer mBannerAd;
    public Listener mAdListener;

    public static Context getContext(BannerAdLoader loader) {
        return loader.mContext;
    }

    public static LoadParams getAdInfo(BannerAdLoader loader) {
        return loader.mAdInfo;
    }

    public static BannerAdContainer getBannerAd(BannerAdLoader loader) {
        return loader.mBannerAd;
    }

    public static void setBannerAd(BannerAdLoader loader, BannerAdContainer bannerAd) {
        loader.mBannerAd = bannerAd;
    }

    public static Listener getAdListener(BannerAdLoader loader) {
        return loader.mAdListener;
    }

    public void notifyLoadError(AdError adError) {
        this.mAdListener.onAdError(this.mAdInfo, adError);
    }

    public interface Listener {
        void onAdLoaded(LoadParams adInfo);

        void onAdClicked(LoadParams adInfo);

        void onAdError(LoadParams adInfo, AdError adError);
    }
}
