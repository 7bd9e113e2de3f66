package com.anythink.interstitial.unitgroup.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATCustomLoadListener;

import java.util.Map;

/**
 * Stand-in for the AnyThink (TopOn) SDK (com.anythink): a custom network's interstitial adapter; the mediation
 * sets the listeners before it loads and shows.
 */
public abstract class CustomInterstitialAdapter {
    public ATCustomLoadListener mLoadListener;
    public CustomInterstitialEventListener mImpressListener;

    public abstract void destory();

    public abstract String getNetworkName();

    public abstract String getNetworkPlacementId();

    public abstract String getNetworkSDKVersion();

    public abstract boolean isAdReady();

    public abstract void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra);

    public abstract void show(Activity activity);
}
