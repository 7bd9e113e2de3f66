package com.mbridge.msdk.out;

/**
 * Stand-in for the Mintegral SDK (com.mbridge.msdk): init listener.
 */
public interface SDKInitStatusListener {
    void onInitSuccess();

    void onInitFail(String errorMsg);
}
