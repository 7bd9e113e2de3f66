/*
 * A view that keeps the listener given to setOnLongClickListener in its own field instead of
 * registering it with View. The platform's long-click handling therefore only sees a listener
 * installed through setSuperOnLongClickListener. The static helpers read the stored listener, set
 * maxTouchCount and install a listener with the superclass on a given view.
 */
package com.talnero.photo.subscaleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * An image view that keeps its long-click listener to itself; LongPressHandler lends it to the
 * view for one performLongClick.
 */
public class SubsamplingScaleImageView extends View {
    public View.OnLongClickListener onLongClickListener;
    public int maxTouchCount;

    public SubsamplingScaleImageView(Context context) {
        super(context);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnLongClickListener(View.OnLongClickListener listener) {
        // Because super is not called, this alone neither registers the listener nor makes the
        // view long-clickable.
        this.onLongClickListener = listener;
    }

    public void setSuperOnLongClickListener(View.OnLongClickListener listener) {
        super.setOnLongClickListener(listener);
    }

    public static View.OnLongClickListener getOnLongClickListener(SubsamplingScaleImageView view) {
        return view.onLongClickListener;
    }

    public static void setMaxTouchCount(SubsamplingScaleImageView view, int maxTouchCount) {
        view.maxTouchCount = maxTouchCount;
    }

    public static void setSuperOnLongClickListener(SubsamplingScaleImageView view, View.OnLongClickListener listener) {
        view.setSuperOnLongClickListener(listener);
    }
}
