package com.anythink.nativead.api;

import com.anythink.core.api.AdError;

/**
 * Stand-in for the AnyThink (TopOn) SDK (com.anythink): how a native request ended.
 */
public interface ATNativeNetworkListener {
    void onNativeAdLoaded();

    void onNativeAdLoadFail(AdError error);
}
