package cleaner.phoneclean.booster.antivirus;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.airbnb.lottie.LottieAnimationView;

import cleaner.phoneclean.booster.antivirus.fragment.HomeFragment;

/**
 * When a home animation is loaded: each time a round of it ends, the scan animation may go on to
 * its next stage.
 */
public class AnimLoadCallback implements LottieLoader.LoadCallback {
    public final HomeFragment fragment;

    public AnimLoadCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoaded(final LottieAnimationView view) {
        view.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!AnimLoadCallback.this.fragment.isAdded()) {
                    return;
                }
                AnimLoadCallback.this.fragment.lottieStatus();
            }
        });
    }
}
