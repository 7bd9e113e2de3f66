package com.talnero.cleanui.clean.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.airbnb.lottie.LottieAnimationView;

import cleaner.phoneclean.booster.antivirus.R;

/**
 * The ring with the scan animation, a state icon and the size (or count) text.
 */
public class TotalSizeBar extends BaseSizeBar {
    public ProgressBar mRing;

    public TotalSizeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init() {
        inflate(getContext(), R.layout.total_size_bar, this);
        this.mRing = findViewById(R.id.progress_bg);
        this.mSizeView = findViewById(R.id.tv_size);
    }

    public void setProgress(int progress) {
        this.mRing.setProgress(progress);
    }

    /** Builds the bar on first use and plays its animation. */
    public void showAnimation() {
        if (this.mSizeView == null) {
            init();
        }
        LottieAnimationView anim = findViewById(R.id.animation_view);
        anim.setAnimation("clean/diskclean/data.json");
        anim.playAnimation();
    }

    public void release() {
        LottieAnimationView anim = findViewById(R.id.animation_view);
        if (anim != null) {
            anim.cancelAnimation();
        }
    }
}
