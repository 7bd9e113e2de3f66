package com.anythink.nativead.api;

import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

/**
 * Stand-in for the AnyThink (TopOn) SDK (com.anythink): a loaded native ad over the network's CustomNativeAd.
 */
public class NativeAd {
    public final CustomNativeAd mAd;
    public final ATAdInfo mAdInfo;

    public NativeAd(CustomNativeAd ad, ATAdInfo adInfo) {
        this.mAd = ad;
        this.mAdInfo = adInfo;
    }

    public CustomNativeAd getAdMaterial() {
        return this.mAd;
    }

    public ATAdInfo getAdInfo() {
        return this.mAdInfo;
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        this.mAd.mEventListener = listener;
    }

    public void prepare(View view, ATNativePrepareInfo info) {
        this.mAd.prepare(view, info);
    }

    /**
     * Only detaches the listener here; AnyThink's destory also releases the loaded ad.
     */
    public void destory() {
        this.mAd.mEventListener = null;
    }
}
