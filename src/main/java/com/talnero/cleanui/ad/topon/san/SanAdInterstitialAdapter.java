/*
 * Adapts the San interstitial to AnyThink's custom interstitial contract. loadCustomNetworkAd
 * reads the unit id from the server extras, makes sure the SDK is initialized, and then calls
 * startLoad. startLoad builds a SanInterstitialAd whose load and interaction events go to the
 * listeners inherited from CustomInterstitialAdapter. isAdReady, show and destory all act on that
 * one instance and do nothing when it is null.
 */
package com.talnero.cleanui.ad.topon.san;

import android.app.Activity;
import android.content.Context;

import cleaner.phoneclean.booster.antivirus.AdEventListener;
import cleaner.phoneclean.booster.antivirus.AdInteractionListener;
import cleaner.phoneclean.booster.antivirus.NativeAd2;
import cleaner.phoneclean.booster.antivirus.SanInterstitialAd;

import com.anythink.interstitial.unitgroup.api.CustomInterstitialAdapter;
import com.brivatix.ads.AdError;

import java.util.Map;

public class SanAdInterstitialAdapter extends CustomInterstitialAdapter {
    public SanInterstitialAd mSanInterstitial;

    public String mUnitId;
    public String mPayload;
    /**
     * Each call builds a fresh SanInterstitialAd and replaces the field; listeners are attached
     * before load so they are in place for its callbacks.
     */
    private void startLoad(Context context) {
        mSanInterstitial = new SanInterstitialAd(context, mUnitId);
        mSanInterstitial.setLoadListener(new AdEventListener() {
            @Override
            public void onAdLoaded(NativeAd2 ad) {
                if (mLoadListener != null) {
                    mLoadListener.onAdCacheLoaded();
                }
            }

            @Override
            public void onAdLoadError(AdError adError) {
                if (mLoadListener != null) {
                    // The numeric error code is turned into a string because this listener method
                    // takes string arguments.
                    mLoadListener.onAdLoadError("" + adError.getErrorCode(), adError.getErrorMessage());
                }
            }
        });
        mSanInterstitial.setInteractionListener(new AdInteractionListener() {
            @Override
            public void onAdImpression() {
                if (mImpressListener != null) {
                    mImpressListener.onInterstitialAdShow();
                }
            }

            @Override
            public void onAdImpressionError(AdError adError) {
            }

            @Override
            public void onAdCompleted() {

            }

            @Override
            public void onAdClicked() {
                if (mImpressListener != null) {
                    mImpressListener.onInterstitialAdClicked();
                }
            }

            @Override
            public void onAdClosed(boolean isUserAction) {
                // Close is reported whether or not the user caused it; isUserAction is not
                // consulted.
                if (mImpressListener != null) {
                    mImpressListener.onInterstitialAdClose();
                }
            }
        });
        if (mSanInterstitial != null) {
            mSanInterstitial.load();
        }
    }

    @Override
    public void destory() {
        if (mSanInterstitial != null) {
            mSanInterstitial.destroy();
            mSanInterstitial = null;
        }
    }

    @Override
    public String getNetworkName() {
        return SanAdInitManager.getInstance().getNetworkName();
    }

    @Override
    public String getNetworkPlacementId() {
        return mUnitId;
    }

    @Override
    public String getNetworkSDKVersion() {
        return SanAdInitManager.getInstance().getNetworkVersion();
    }

    @Override
    public boolean isAdReady() {
        // False until a load has created the ad, and again after destory.
        return mSanInterstitial == null ? false : mSanInterstitial.isReady();
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {

        // Without unit_id no load is attempted, and the failure is reported with an empty error
        // code.
        if (serverExtra.containsKey("unit_id")) {
            mUnitId = (String) serverExtra.get("unit_id");

            if (serverExtra.containsKey("payload")) {
                mPayload = serverExtra.get("payload").toString();
            }

            // The SDK is initialized with the application context, while the ad itself is built
            // with the context that was passed in.
            SanAdInitManager.getInstance().initSDK(context.getApplicationContext(), serverExtra);
            startLoad(context);

        } else {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", "San sdkkey is empty.");
            }
        }
    }

    @Override
    public void show(Activity activity) {
        // The activity argument is not used.
        if (mSanInterstitial != null) {
            mSanInterstitial.show();
        }
    }


}
