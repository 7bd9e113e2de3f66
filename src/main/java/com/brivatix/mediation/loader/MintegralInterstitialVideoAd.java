/*
 * Mintegral interstitial video loader. doStartLoadAd refuses to load when no Activity is tracked.
 * Otherwise it creates an MBNewInterstitialHandler for the placement and unit ids and forwards its
 * callbacks: resource success stores the handler and reports the ad as loaded, and resource
 * failure clears it and reports a 5001 error. show plays the stored handler at most once, after
 * which hasShown keeps isAdReady false. Impression, show failure, click, close and video
 * completion become AdAction notifications.
 */
package com.brivatix.mediation.loader;

import android.content.Context;

import cleaner.phoneclean.booster.antivirus.ActivityTracker;
import cleaner.phoneclean.booster.antivirus.InterstitialAd;
import cleaner.phoneclean.booster.antivirus.InterstitialAdapter;
import cleaner.phoneclean.booster.antivirus.Logger;

import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;
import com.brivatix.ads.AdError;
import com.brivatix.ads.AdFormat;
import com.brivatix.ads.base.IAdListener;

public class MintegralInterstitialVideoAd extends BaseMintegralAd implements InterstitialAd {
    public static final String TAG = "Mintegral.Interstitial";
    public MBNewInterstitialHandler mInterstitialHandler;
    /**
     * Set by show and not reset anywhere in this class, so each instance shows at most one ad,
     * even if a later load succeeds.
     */
    public boolean hasShown;

    public MintegralInterstitialVideoAd(Context context, String spotId) {
        super(context, spotId);
    }

    @Override
    public AdFormat getAdFormat() {
        return AdFormat.INTERSTITIAL;
    }

    @Override
    public void doStartLoadAd() {
        Logger.d(TAG, "#startLoad spotId:" + mSpotId);
        // Only the presence of a tracked Activity is checked; the handler below is created with
        // getContext(), not with that Activity. Without an Activity, the load ends with
        // PARAMETER_ERROR and the SDK is never called.
        if (ActivityTracker.getInstance().getCurrentActivity() == null) {
            Logger.w(TAG, "#onAdLoadError spotId:" + mSpotId + getLoadDurationLog() + ", error:activity is null");
            onAdLoadError(AdError.PARAMETER_ERROR);
            return;
        }

        // The field is set only in onResourceLoadSuccess, so
        // isAdReady stays false until the resources have loaded, not just the campaign.
        final MBNewInterstitialHandler interstitialHandler = new MBNewInterstitialHandler(getContext(), getRealPlacementId(mSpotId), getUnitId(mSpotId));
        interstitialHandler.setInterstitialVideoListener(new NewInterstitialListener() {
            @Override
            public void onLoadCampaignSuccess(MBridgeIds mBridgeIds) {
                // Campaign success reports nothing to BaseAd; the load result waits for
                // onResourceLoadSuccess or onResourceLoadFail.
                Logger.d(TAG, "#onLoadCampaignSuccess spotId:" + mSpotId);
            }

            @Override
            public void onResourceLoadSuccess(MBridgeIds mBridgeIds) {
                MintegralInterstitialVideoAd.this.mInterstitialHandler = interstitialHandler;
                // The handler is stored before onAdLoaded, so a listener that checks isAdReady or
                // calls show inside that callback finds the ad ready.
                onAdLoaded(new InterstitialAdapter(getAdInfo(), MintegralInterstitialVideoAd.this));
                Logger.w(TAG, "#onResourceLoadSuccess spotId:" + mSpotId + getLoadDurationLog());
            }

            @Override
            public void onResourceLoadFail(MBridgeIds mBridgeIds, String error) {
                MintegralInterstitialVideoAd.this.mInterstitialHandler = null;
                onAdLoadError(parseToSanError(error));
                Logger.w(TAG, "#onResourceLoadFail spotId:" + mSpotId + getLoadDurationLog() + ", error:" + error);
            }

            @Override
            public void onAdShow(MBridgeIds mBridgeIds) {
                Logger.d(TAG, "#onAdShow spotId:" + mSpotId);
                notifyAdAction(IAdListener.AdAction.AD_ACTION_IMPRESSION);
            }

            @Override
            public void onShowFail(MBridgeIds mBridgeIds, String error) {
                Logger.d(TAG, "#onShowFail spotId:" + mSpotId);
                // A failed show has already set hasShown, so the ad cannot be retried on this
                // instance.
                notifyAdAction(IAdListener.AdAction.AD_ACTION_IMPRESSION_ERROR);
            }

            @Override
            public void onAdClicked(MBridgeIds mBridgeIds) {
                Logger.d(TAG, "#onAdClicked spotId:" + mSpotId);
                notifyAdAction(IAdListener.AdAction.AD_ACTION_CLICKED);
            }

            @Override
            public void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
                Logger.d(TAG, "#onAdClose spotId:" + mSpotId);
                notifyAdAction(IAdListener.AdAction.AD_ACTION_CLOSED);
            }

            @Override
            public void onVideoComplete(MBridgeIds mBridgeIds) {
                Logger.d(TAG, "#onVideoComplete spotId:" + mSpotId);
                notifyAdAction(IAdListener.AdAction.AD_ACTION_COMPLETE);
            }

            @Override
            public void onEndcardShow(MBridgeIds mBridgeIds) {
                Logger.d(TAG, "#onEndcardShow spotId:" + mSpotId);
            }

            @Override
            public void onAdCloseWithNIReward(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
                Logger.d(TAG, "#onAdCloseWithNIReward spotId:" + mSpotId);
            }
        });

        interstitialHandler.load();
    }

    @Override
    public boolean isAdReady() {
        return mInterstitialHandler != null && !hasShown;
    }

    @Override
    public void show() {
        if (isAdReady()) {
            // Set before calling the SDK, so a second show, even one made from a callback fired
            // during this call, finds isAdReady false.
            hasShown = true;
            mInterstitialHandler.show();
        } else {
            android.util.Log.w(TAG, "The interstitial ad wasn't ready yet.");
        }
    }

}
