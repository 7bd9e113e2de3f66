/*
 * When the animation it is set on ends, tells SecurityCompleteFragment's listener that the clean
 * animation is complete, passing false. Nothing happens if the fragment has no listener.
 */
package cleaner.phoneclean.booster.antivirus;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import cleaner.phoneclean.booster.antivirus.security.complete.SecurityCompleteFragment;

/**
 * The done animation has played: the feed comes in.
 */
public class LottieAnimatorListener extends AnimatorListenerAdapter {
    public final SecurityCompleteFragment fragment;

    public LottieAnimatorListener(SecurityCompleteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (this.fragment.mListener != null) {
            this.fragment.mListener.onCompleteCleanAnimation(false);
        }
    }
}
