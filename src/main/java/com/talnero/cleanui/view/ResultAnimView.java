/*
 * An image view whose setIconRotate only sets the drawable; startRotate turns the view once, a
 * full 360 degrees about its centre, over one second at constant speed.
 */
package com.talnero.cleanui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The result screen's icon, which can turn.
 */
public class ResultAnimView extends AppCompatImageView {

    public ResultAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIconRotate(int resId) {
        setImageResource(resId);
    }

    public void startRotate() {
        // Pivot values of 0.5 relative to the view put the centre of rotation at its middle.
        RotateAnimation rotate = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setInterpolator(new LinearInterpolator());
        startAnimation(rotate);
    }
}
