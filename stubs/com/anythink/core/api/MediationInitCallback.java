package com.anythink.core.api;

/**
 * Stand-in for the AnyThink (TopOn) SDK (com.anythink): how a custom network's init ended.
 */
public interface MediationInitCallback {
    void onSuccess();

    void onFail(String errorMsg);
}
