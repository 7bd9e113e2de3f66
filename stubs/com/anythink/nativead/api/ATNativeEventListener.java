package com.anythink.nativead.api;

/**
 * Stand-in for the AnyThink (TopOn) SDK (com.anythink): what a shown native ad reports.
 */
public interface ATNativeEventListener {
    void onAdImpressed();

    void onAdClicked();
}
