package com.mbridge.msdk.out;

import com.mbridge.msdk.MBridgeSDK;

/**
 * Stand-in for the Mintegral SDK (com.mbridge.msdk): the one SDK instance.
 */
public class MBridgeSDKFactory {
    public static final MBridgeSDK sSdk = new MBridgeSDK();

    public static MBridgeSDK getMBridgeSDK() {
        return sSdk;
    }
}
