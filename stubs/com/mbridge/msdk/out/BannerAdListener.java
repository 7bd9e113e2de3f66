package com.mbridge.msdk.out;

/**
 * Stand-in for the Mintegral SDK (com.mbridge.msdk): banner listener.
 */
public interface BannerAdListener {
    void onLoadSuccessed(MBridgeIds ids);

    void onLoadFailed(MBridgeIds ids, String error);

    void onLogImpression(MBridgeIds ids);

    void onClick(MBridgeIds ids);

    /**
     * This stub never calls onLeaveApp, showFullScreen or closeFullScreen.
     */
    void onLeaveApp(MBridgeIds ids);

    void showFullScreen(MBridgeIds ids);

    void closeFullScreen(MBridgeIds ids);

    void onCloseBanner(MBridgeIds ids);
}
