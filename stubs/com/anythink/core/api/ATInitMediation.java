package com.anythink.core.api;

import android.content.Context;

import java.util.Map;

/**
 * Stand-in for the AnyThink (TopOn) SDK (com.anythink): a custom network's init.
 */
public abstract class ATInitMediation {
    public abstract String getNetworkName();

    public abstract String getNetworkVersion();

    public abstract void initSDK(Context context, Map<String, Object> serverExtra, MediationInitCallback callback);
}
