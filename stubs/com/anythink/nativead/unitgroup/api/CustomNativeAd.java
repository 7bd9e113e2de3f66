package com.anythink.nativead.unitgroup.api;

import android.view.View;

import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativePrepareInfo;

/**
 * Stand-in for the AnyThink (TopOn) SDK (com.anythink): a custom network's native ad; notify* tell the event
 * listener of the ad that wraps it.
 */
public class CustomNativeAd {
    public ATNativeEventListener mEventListener;

    public String getTitle() {
        return null;
    }

    public String getDescriptionText() {
        return null;
    }

    public String getCallToActionText() {
        return null;
    }

    public String getIconImageUrl() {
        return null;
    }

    public String getMainImageUrl() {
        return null;
    }

    public boolean isNativeExpress() {
        return false;
    }

    public void prepare(View view, ATNativePrepareInfo info) {
    }

    public final void notifyAdImpression() {
        if (this.mEventListener != null) {
            this.mEventListener.onAdImpressed();
        }
    }

    public final void notifyAdClicked() {
        if (this.mEventListener != null) {
            this.mEventListener.onAdClicked();
        }
    }
}
