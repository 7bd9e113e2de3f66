package com.talnero.hybrid;

/**
 * What a hybrid page shows: HybridLauncher hands its URL to the hybrid activity.
 */
public class HybridActivityConfig {
    public String mUrl;

    // Sets the page URL.
    public void setUrl(String url) {
        this.mUrl = url;
    }
}
