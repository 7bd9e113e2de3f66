package com.talnero.cleanui.clean.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import cleaner.phoneclean.booster.antivirus.R;

/**
 * The ring with the scan animation, a state icon and the size (or count) text.
 */
public class TotalSizeBar extends FrameLayout {
    public ProgressBar mRing;
    public TextView mSizeView;

    public TotalSizeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init() {
        inflate(getContext(), R.layout.total_size_bar, this);
        this.mRing = findViewById(R.id.progress_bg);
        this.mSizeView = findViewById(R.id.tv_size);
    }

    public TextView getSizeTextView() {
        return this.mSizeView;
    }

    public void setProgress(int progress) {
        this.mRing.setProgress(progress);
    }

    public void release() {
        LottieAnimationView anim = findViewById(R.id.animation_view);
        if (anim != null) {
            anim.cancelAnimation();
        }
    }
}
