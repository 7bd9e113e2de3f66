package com.talnero.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A button whose text shows in capitals.
 */
public class UpperCaseButton extends Button {

    public UpperCaseButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAllCaps(true);
    }
}
