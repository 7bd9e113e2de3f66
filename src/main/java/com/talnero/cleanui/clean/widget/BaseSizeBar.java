/*
 * A FrameLayout that writes a byte count, formatted by SizeFormatter, into mSizeView.
 */
package com.talnero.cleanui.clean.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import cleaner.phoneclean.booster.antivirus.SizeFormatter;

/**
 * A bar that shows a size as text.
 */
public class BaseSizeBar extends FrameLayout {
    /**
     * Not set here; a subclass must assign it, as TotalSizeBar.init does, before setTotalSize is
     * called.
     */
    public TextView mSizeView;

    public BaseSizeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextView getSizeTextView() {
        return this.mSizeView;
    }

    public void setTotalSize(long size) {
        this.mSizeView.setText(SizeFormatter.format(size));
    }
}
