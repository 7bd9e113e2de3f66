package com.talnero.base.core.utils.device;

import android.content.Context;

/**
 * Screen size in pixels: l is the width, k the height.
 */
public class DeviceHelper {

    public static int l(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int k(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
