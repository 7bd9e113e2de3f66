/*
 * Screen helpers that read the context's display metrics and the platform status_bar_height
 * dimension.
 */
package com.talnero.tools.core.utils;

import android.content.Context;

public class Utils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the dimension is not found, and the height is then 0.
        return id == 0 ? 0 : context.getResources().getDimensionPixelSize(id);
    }
}
