package com.anythink.core.api;

/**
 * Stand-in for the AnyThink (TopOn) SDK (com.anythink): which placement and network an ad is of.
 */
public class ATAdInfo {
    public final String topOnPlacementId;
    public final int networkFirmId;

    public ATAdInfo(String topOnPlacementId, int networkFirmId) {
        this.topOnPlacementId = topOnPlacementId;
        this.networkFirmId = networkFirmId;
    }

    public String getTopOnPlacementId() {
        return this.topOnPlacementId;
    }

    public int getNetworkFirmId() {
        return this.networkFirmId;
    }
}
