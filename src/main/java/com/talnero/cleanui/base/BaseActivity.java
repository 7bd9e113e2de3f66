package com.talnero.cleanui.base;

/**
 * Base of the clean screens: the status bar takes getPrimaryDarkColorReal.
 */
public abstract class BaseActivity extends com.talnero.base.activity.BaseActivity {

    public int getPrimaryDarkColorReal() {
        return super.getPrimaryDarkColor();
    }

    @Override
    public int getPrimaryDarkColor() {
        return getPrimaryDarkColorReal();
    }

    public boolean isPureWhite() {
        return false;
    }
}
