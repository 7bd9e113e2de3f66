/*
 * On every frame of the value animator, writes the current value with a percent sign into the
 * fragment's tvCleanMsg, so an animated value of 42 shows as 42%.
 */
package cleaner.phoneclean.booster.antivirus;

import android.animation.ValueAnimator;

import com.talnero.cleanui.clean.disclean.complete.CompleteFragment;

public class MemoryPercentageUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CompleteFragment fragment;

    public MemoryPercentageUpdateListener(CompleteFragment fragment) {
        this.fragment = fragment;
    }

    public void onAnimationUpdate(ValueAnimator animation) {
        this.fragment.tvCleanMsg.setText(animation.getAnimatedValue() + "%");
    }
}
