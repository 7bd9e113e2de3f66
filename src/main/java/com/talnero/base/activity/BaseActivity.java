package com.talnero.base.activity;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import cleaner.phoneclean.booster.antivirus.R;

/**
 * The screens' base activity: tints the status bar (white with dark icons for a white theme) and
 * routes the back key through onBackPressedEx.
 */
public abstract class BaseActivity extends FragmentActivity {
    public SystemBarTintController mSystemBarTintController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mSystemBarTintController = new SystemBarTintController(this);
        this.mSystemBarTintController.setStatusBarTintColor(ContextCompat.getColor(this, getPrimaryDarkColor()));
        this.mSystemBarTintController.setStatusBarDarkFont(isUseWhiteTheme());
    }

    public boolean isUseWhiteTheme() {
        return false;
    }

    /**
     * The status bar's colour resource.
     */
    public int getPrimaryDarkColor() {
        return isUseWhiteTheme() ? R.color.white : R.color.title_bar;
    }

    /**
     * The navigation bar's colour that a screen asks for.
     */
    public int navColor() {
        return getPrimaryDarkColor();
    }

    public String getFeatureId() {
        return getClass().getSimpleName();
    }

    public SystemBarTintController getSystemBarTintController() {
        return this.mSystemBarTintController;
    }

    @Override
    public void onBackPressed() {
        onBackPressedEx();
    }

    public void onBackPressedEx() {
        super.onBackPressed();
    }
}
