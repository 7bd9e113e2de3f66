package com.cloud.cleanjunksdk;

/**
 * Stand-in for the junk-clean SDK's init callback.
 */
public interface SdkInitListener {
    void onInitSuccess(SdkClean clean);

    void onInitFailed(String reason);
}
