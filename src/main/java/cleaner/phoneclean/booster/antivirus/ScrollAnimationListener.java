/*
 * On each animation frame, sets the pager's vertical scroll to the start offset plus the current
 * animated value, so the animator must produce Float values.
 */
package cleaner.phoneclean.booster.antivirus;

import android.animation.ValueAnimator;

import cleaner.phoneclean.booster.antivirus.lock.screen.view.ScreenSlideUpViewPager;

/**
 * Scrolls the pager up from where the slide started by the animated amount.
 */
public class ScrollAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final ScreenSlideUpViewPager pager;
    public final int startValue;

    public ScrollAnimationListener(ScreenSlideUpViewPager pager, int startValue) {
        this.pager = pager;
        this.startValue = startValue;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The value is truncated: with startValue 200 and an animated value of 50.7, the pager
        // scrolls to y 250.
        this.pager.scrollTo(0, this.startValue + (int) (float) (Float) animation.getAnimatedValue());
    }
}
