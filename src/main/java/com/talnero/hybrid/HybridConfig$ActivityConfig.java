package com.talnero.hybrid;

import java.io.Serializable;

/**
 * What a hybrid page shows: handed to the hybrid activity as an intent extra.
 */
public class HybridConfig$ActivityConfig implements Serializable {
    public String mUrl;

    // Sets the page URL.
    public void b(String url) {
        this.mUrl = url;
    }
}
