/*
 * Writes each animated value of a count-up into the page's percent text.
 */
package cleaner.phoneclean.booster.antivirus;

import android.animation.ValueAnimator;

import cleaner.phoneclean.booster.antivirus.ui.CleanGuidePageActivity;

/**
 * Shows each step of the percent count-up.
 */
public class CleanGuideUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CleanGuidePageActivity activity;
    public final int percent;

    public CleanGuideUpdateListener(CleanGuidePageActivity activity, int percent) {
        this.activity = activity;
        this.percent = percent;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // A null percent view skips the frame instead of throwing.
        if (this.activity.tvPercent != null) {
            // The value is shown as the animator gives it, so 42 shows as 42%.
            this.activity.tvPercent.setText(animation.getAnimatedValue() + "%");
        }
    }
}
