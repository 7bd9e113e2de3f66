package com.mbridge.msdk.out;

/**
 * Stand-in for the Mintegral SDK (com.mbridge.msdk): a native ad whose texts name its unit; no images.
 */
public class Campaign {
    public final String unitId;

    public Campaign(String unitId) {
        this.unitId = unitId;
    }

    public String getAppName() {
        return "Mintegral ad " + this.unitId;
    }

    public String getAppDesc() {
        return "Placeholder native ad of unit " + this.unitId;
    }

    public String getAdCall() {
        return "Install";
    }

    public String getIconUrl() {
        return null;
    }

    public String getImageUrl() {
        return null;
    }
}
