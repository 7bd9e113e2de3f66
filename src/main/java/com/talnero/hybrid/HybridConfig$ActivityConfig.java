package com.talnero.hybrid;

/**
 * What a hybrid page shows: HybridLauncher hands its URL to the hybrid activity.
 */
public class HybridConfig$ActivityConfig {
    public String mUrl;

    // Sets the page URL.
    public void b(String url) {
        this.mUrl = url;
    }
}
