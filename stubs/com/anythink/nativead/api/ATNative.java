package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

/**
 * Stand-in for the AnyThink (TopOn) SDK (com.anythink): a native request answers on the main thread with a
 * placeholder whose texts name the placement (an empty placement id fails); its click views
 * report the impression and their clicks.
 */
public class ATNative {
    public final String mPlacementId;
    public final ATNativeNetworkListener mListener;
    public NativeAd mNativeAd;

    /**
     * The context is dropped here, unlike AnyThink's ATNative, which uses it to load.
     */
    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.mPlacementId = placementId;
        this.mListener = listener;
    }

    public void makeAdRequest() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(mPlacementId)) {
                    mListener.onNativeAdLoadFail(new AdError("3001", "placement id is empty"));
                    return;
                }
                mNativeAd = new NativeAd(new PlaceholderAd(mPlacementId), new ATAdInfo(mPlacementId, 0));
                mListener.onNativeAdLoaded();
            }
        });
    }

    public NativeAd getNativeAd() {
        return this.mNativeAd;
    }

    public static class PlaceholderAd extends CustomNativeAd {
        public final String placementId;

        public PlaceholderAd(String placementId) {
            this.placementId = placementId;
        }

        @Override
        public String getTitle() {
            return "AnyThink ad " + this.placementId;
        }

        @Override
        public String getDescriptionText() {
            return "Placeholder native ad of placement " + this.placementId;
        }

        @Override
        public String getCallToActionText() {
            return "Open";
        }

        @Override
        public void prepare(View view, ATNativePrepareInfo info) {
            for (View clickView : info.getClickViewList()) {
                clickView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        notifyAdClicked();
                    }
                });
            }
            // The impression fires as soon as prepare runs, even off screen; AnyThink reports it
            // only once the ad view is shown.
            notifyAdImpression();
        }
    }
}
