package com.talnero.base.activity;

import android.app.Activity;

import androidx.core.view.WindowCompat;

/**
 * Colours the status bar of one activity and picks dark or light status-bar icons.
 */
public class SystemBarTintController {
    public final Activity activity;

    public SystemBarTintController(Activity activity) {
        this.activity = activity;
    }

    public void setStatusBarTintColor(int color) {
        this.activity.getWindow().setStatusBarColor(color);
    }

    public void setStatusBarDarkFont(boolean darkFont) {
        WindowCompat.getInsetsController(this.activity.getWindow(), this.activity.getWindow().getDecorView())
                .setAppearanceLightStatusBars(darkFont);
    }
}
