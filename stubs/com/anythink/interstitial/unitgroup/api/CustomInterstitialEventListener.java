package com.anythink.interstitial.unitgroup.api;

/**
 * Stand-in for the AnyThink (TopOn) SDK (com.anythink): what a custom interstitial reports while shown.
 */
public interface CustomInterstitialEventListener {
    void onInterstitialAdShow();

    void onInterstitialAdClicked();

    void onInterstitialAdClose();
}
