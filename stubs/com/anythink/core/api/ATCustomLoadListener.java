package com.anythink.core.api;

/**
 * Stand-in for the AnyThink (TopOn) SDK (com.anythink): a custom network adapter's load listener.
 */
public interface ATCustomLoadListener {
    void onAdCacheLoaded();

    void onAdLoadError(String errorCode, String errorMsg);
}
