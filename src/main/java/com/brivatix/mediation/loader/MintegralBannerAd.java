/*
 * Mintegral banner loader. doStartLoadAd builds an MBBannerView sized from the requested AdSize,
 * wires the SDK callbacks to BaseAd's load and action notifications, and starts the load. The view
 * is kept in mBannerView only after a successful load, and a failure clears it, so isAdReady and
 * getAdView reflect the latest load result. Impressions, clicks and banner close are forwarded as
 * AdAction events. Leave-app is only logged, and the full-screen callbacks do nothing.
 */
package com.brivatix.mediation.loader;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import cleaner.phoneclean.booster.antivirus.AdSize;
import cleaner.phoneclean.booster.antivirus.BannerAd;
import cleaner.phoneclean.booster.antivirus.Logger;
import cleaner.phoneclean.booster.antivirus.StoreAdapter;

import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.BannerSize;
import com.mbridge.msdk.out.MBBannerView;
import com.mbridge.msdk.out.MBridgeIds;
import com.brivatix.ads.AdFormat;
import com.brivatix.ads.base.IAdListener;
import com.brivatix.mediation.helper.MintegralHelper;

public class MintegralBannerAd extends BaseMintegralAd implements BannerAd {
    public static final String TAG = "Mintegral.BannerAd";

    /**
     * Null until onLoadSuccessed stores the loaded view; getAdView hands out this field.
     */
    public MBBannerView mBannerView;

    public MintegralBannerAd(Context context, String spotId) {
        super(context, spotId);
    }

    @Override
    public AdFormat getAdFormat() {
        return AdFormat.BANNER;
    }

    @Override
    public void doStartLoadAd() {
        Logger.d(TAG, "#startLoad spotId:" + mSpotId + ", adSize:" + getAdSize().toString());
        // A new view is built on every load, and the previous one stays in mBannerView until the
        // new load succeeds or fails.
        final MBBannerView bannerView = new MBBannerView(getContext());
        // init receives the BannerSize and the placement and unit ids split from mSpotId. The
        // layout params that follow pass the same width and height through MintegralHelper.dip2px,
        // for example 320 by 50 for SMALL_BANNER.
        bannerView.init(getMBAdSize(), getRealPlacementId(mSpotId), getUnitId(mSpotId));
        bannerView.setAllowShowCloseBtn(true);
        //set Banner Size
        bannerView.setLayoutParams(new FrameLayout.LayoutParams(MintegralHelper.dip2px(getMBAdSize().getWidth()), MintegralHelper.dip2px(getMBAdSize().getHeight())));
        bannerView.setBannerAdListener(new BannerAdListener() {
            @Override
            public void onLoadSuccessed(MBridgeIds ids) {
                Logger.w(TAG, "#onLoadSuccessed spotId:" + mSpotId + getLoadDurationLog());
                // Stored only on success, which is what makes isAdReady true. The StoreAdapter
                // wraps this ad together with its AdInfo for the load listener.
                mBannerView = bannerView;
                onAdLoaded(new StoreAdapter(getAdInfo(), MintegralBannerAd.this));
            }

            @Override
            public void onLoadFailed(MBridgeIds ids, String error) {
                Logger.w(TAG, "#onLoadFailed spotId:" + mSpotId + getLoadDurationLog() + ", error:" + error);
                mBannerView = null;
                onAdLoadError(parseToSanError(error));
            }

            @Override
            public void onLogImpression(MBridgeIds ids) {
                Logger.d(TAG, "#onLogImpression spotId:" + mSpotId);
                notifyAdAction(IAdListener.AdAction.AD_ACTION_IMPRESSION);
            }

            @Override
            public void onClick(MBridgeIds ids) {
                Logger.d(TAG, "#onClick spotId:" + mSpotId);
                notifyAdAction(IAdListener.AdAction.AD_ACTION_CLICKED);
            }

            @Override
            public void onLeaveApp(MBridgeIds ids) {
                Logger.d(TAG, "#onLeaveApp spotId:" + mSpotId);
            }

            @Override
            public void showFullScreen(MBridgeIds ids) {

            }

            @Override
            public void closeFullScreen(MBridgeIds ids) {

            }

            @Override
            public void onCloseBanner(MBridgeIds ids) {
                Logger.d(TAG, "#onCloseBanner spotId:" + mSpotId);
                notifyAdAction(IAdListener.AdAction.AD_ACTION_CLOSED);
            }
        });
        bannerView.load();
    }

    private BannerSize getMBAdSize() {
        BannerSize bannerSize;
        // Only SMALL_BANNER gets 320x50. Every other AdSize, including null, falls back to
        // 300x250. The first BannerSize argument is passed to the SDK unchanged.
        if (getAdSize() == AdSize.SMALL_BANNER) {
            bannerSize = new BannerSize(4, 320, 50);
        } else {
            bannerSize = new BannerSize(2, 300, 250);
        }
        return bannerSize;
    }

    public AdSize getAdSize() {
        return getAdInfo().getAdSize();
    }

    @Override
    public boolean isAdReady() {
        // True after any successful load, including after the banner has been shown. A failed
        // reload sets it back to false.
        return mBannerView != null;
    }

    public View getAdView() {
        return mBannerView;
    }
}
