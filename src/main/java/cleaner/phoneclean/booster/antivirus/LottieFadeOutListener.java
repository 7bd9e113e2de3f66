/*
 * When the animation it is set on ends, swaps CompleteFragment's Lottie view for its icon: the
 * Lottie view becomes GONE and the icon VISIBLE. Start and repeat do nothing.
 */
package cleaner.phoneclean.booster.antivirus;

import android.view.View;
import android.view.animation.Animation;

import com.talnero.cleanui.clean.disclean.complete.CompleteFragment;

public class LottieFadeOutListener implements Animation.AnimationListener {
    public final CompleteFragment fragment;

    public LottieFadeOutListener(CompleteFragment fragment) {
        this.fragment = fragment;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        this.fragment.mLottieView.setVisibility(View.GONE);
        this.fragment.mIconImageView.setVisibility(View.VISIBLE);
    }

    public void onAnimationRepeat(Animation animation) {
    }
}
