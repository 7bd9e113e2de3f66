/*
 * Plays the boost animation inside a BoostActivity. A one-second counter runs from zero to the
 * host's running app count and writes each value into the scan text. SpeedAnimCallback is attached
 * to that counter with true and to any Lottie animation started through showLottieScan with false.
 * PlayTask starts a Lottie view after a delay.
 */
package com.talnero.cleanui.boost;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.talnero.base.fragment.BaseFragment;

import cleaner.phoneclean.booster.antivirus.R;
import cleaner.phoneclean.booster.antivirus.SpeedAnimCallback;

/**
 * The boost animation: counts the running apps, then plays the optimize animation while they
 * are stopped, and hands the end to the host BoostActivity.
 */
public class SpeedAnimFragment extends BaseFragment {
    public LottieAnimationView mLottieScanView;
    public TextView mScanText;
    public View mRootView;

    @Override
    public int getContentViewLayout() {
        return R.layout.fragment_speed_anim;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.mRootView = view;
        this.mLottieScanView = view.findViewById(R.id.lottie_scan);
        this.mScanText = view.findViewById(R.id.tv_scan);
        // getBoostActivity casts the host, so this fragment must sit in a BoostActivity or a
        // ClassCastException follows. With zero apps the counter runs from 0 to 0.
        ValueAnimator counter = ValueAnimator.ofInt(0, getBoostActivity().getAppCount());
        counter.setDuration(1000L);
        counter.addUpdateListener(new CountUpdater(this));
        counter.addListener(new SpeedAnimCallback(this, true));
        counter.start();
    }

    public BoostActivity getBoostActivity() {
        return (BoostActivity) getActivity();
    }

    public void showLottieScan(String imagesFolder, LottieAnimationView view, String json, long delay) {
        view.setImageAssetsFolder(imagesFolder);
        view.setAnimation(json);
        // A repeat count of 0 makes the animation play once, so its listener sees a single end.
        view.setRepeatCount(0);
        view.addAnimatorListener(new SpeedAnimCallback(this, false));
        // Playback starts after the given delay in milliseconds, posted to the view's message
        // queue, not at once.
        view.postDelayed(new PlayTask(view), delay);
    }

    public void setRestColor(int color) {
        this.mRootView.setBackgroundColor(color);
    }

    public static class CountUpdater implements ValueAnimator.AnimatorUpdateListener {
        public final SpeedAnimFragment fragment;

        public CountUpdater(SpeedAnimFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // The current animated value fills the string's format argument. For example, with
            // seven running apps it reaches 7 on the last frame.
            this.fragment.mScanText.setText(this.fragment.getString(R.string.boost_scanning, animation.getAnimatedValue()));
        }
    }

    public static class PlayTask implements Runnable {
        public final LottieAnimationView view;

        public PlayTask(LottieAnimationView view) {
            this.view = view;
        }

        @Override
        public void run() {
            this.view.playAnimation();
        }
    }
}
