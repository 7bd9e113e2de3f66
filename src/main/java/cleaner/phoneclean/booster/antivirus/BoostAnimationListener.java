/*
 * Listener tied to one GameBoostMainFragment; only the end callback does work, and start and
 * repeat do nothing.
 */
package cleaner.phoneclean.booster.antivirus;

import android.view.View;
import android.view.animation.Animation;

import com.talnero.cleanui.boost.game.GameBoostMainFragment;

/**
 * Hides the boost Lottie container when the animation ends.
 */
public class BoostAnimationListener implements Animation.AnimationListener {

    public final GameBoostMainFragment fragment;

    public BoostAnimationListener(GameBoostMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // INVISIBLE hides the container but keeps its layout space, unlike GONE.
        fragment.mBoostLottieContainerView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
