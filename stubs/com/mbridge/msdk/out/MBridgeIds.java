package com.mbridge.msdk.out;

/**
 * Stand-in for the Mintegral SDK (com.mbridge.msdk): the ids of the ad a callback is about.
 */
public class MBridgeIds {
    public final String placementId;
    public final String unitId;

    public MBridgeIds(String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }
}
