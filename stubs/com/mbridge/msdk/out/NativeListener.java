package com.mbridge.msdk.out;

import java.util.List;

/**
 * Stand-in for the Mintegral SDK (com.mbridge.msdk): native listeners.
 */
public interface NativeListener {

    interface NativeAdListener {
        void onAdLoaded(List<Campaign> campaigns, int template);

        void onAdLoadError(String message);

        void onAdClick(Campaign campaign);

        /**
         * This stub never calls onAdFramesLoaded.
         */
        void onAdFramesLoaded(List<Frame> list);

        void onLoggingImpression(int adSourceType);
    }
}
