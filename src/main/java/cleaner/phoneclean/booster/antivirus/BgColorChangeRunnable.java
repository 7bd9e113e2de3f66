/*
 * Runs a 2.5-second color animation on the clean screen of the given CompleteFragment. It goes
 * from the color_fa4d46 resource to the title_bar resource. The object is both the runnable and
 * its own update listener, so each frame reaches onAnimationUpdate.
 */
package cleaner.phoneclean.booster.antivirus;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;

import com.talnero.cleanui.clean.disclean.complete.CompleteFragment;

/**
 * Turns the clean screen from the red of the junk to the blue of the result.
 */
public class BgColorChangeRunnable implements Runnable, ValueAnimator.AnimatorUpdateListener {
    public final CompleteFragment fragment;

    public BgColorChangeRunnable(CompleteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // A fragment that is no longer attached has no activity and cannot read its resources, so
        // the animation is skipped.
        if (this.fragment.getActivity() == null) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), this.fragment.getResources().getColor(R.color.color_fa4d46), this.fragment.getResources().getColor(R.color.title_bar));
        animator.setDuration(2500);
        animator.addUpdateListener(this);
        animator.start();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // ArgbEvaluator yields a packed ARGB int, so the animated value unboxes to the color for
        // both the layout and the navigation bar.
        int color = (Integer) animation.getAnimatedValue();
        this.fragment.flCleanOptimize.setBackgroundColor(color);
        this.fragment.setNavigationColor(color);
    }
}
