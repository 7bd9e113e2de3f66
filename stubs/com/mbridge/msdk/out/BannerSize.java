package com.mbridge.msdk.out;

/**
 * Stand-in for the Mintegral SDK (com.mbridge.msdk): a banner's size type and dp size.
 */
public class BannerSize {
    public final int type;
    public final int width;
    public final int height;

    public BannerSize(int type, int width, int height) {
        this.type = type;
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }
}
