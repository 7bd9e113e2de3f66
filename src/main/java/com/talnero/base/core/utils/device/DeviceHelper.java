/*
 * Reads the screen width and height in pixels from the display metrics of the context's resources,
 * so the values follow that context's configuration, such as orientation.
 */
package com.talnero.base.core.utils.device;

import android.content.Context;

/**
 * Screen size in pixels.
 */
public class DeviceHelper {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
