package cleaner.phoneclean.booster.antivirus;

import android.animation.ValueAnimator;
import android.widget.ProgressBar;

import cleaner.phoneclean.booster.antivirus.security.ui.SecurityFragment;

/**
 * Maps the stage animation (0 to 1) onto the stage's bar, short of full until its answer comes.
 */
public class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SecurityFragment fragment;
    public final ProgressBar progressBar;

    public ProgressUpdateListener(SecurityFragment fragment, ProgressBar progressBar) {
        this.fragment = fragment;
        this.progressBar = progressBar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        this.progressBar.setProgress((int) ((Float) animation.getAnimatedValue() * 95));
    }
}
