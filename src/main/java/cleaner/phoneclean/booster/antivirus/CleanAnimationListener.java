/*
 * Sets the given activity's title to the feed-list string when its animation ends; the start and
 * repeat callbacks do nothing.
 */
package cleaner.phoneclean.booster.antivirus;

import android.view.animation.Animation;

import com.talnero.base.activity.BaseTitleActivity;

/**
 * When the feed has slid in, the title names the feed.
 */
public class CleanAnimationListener implements Animation.AnimationListener {
    public final BaseTitleActivity activity;

    public CleanAnimationListener(BaseTitleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The title changes only at the end, so the old title stays while the slide runs.
        this.activity.setTitleText(R.string.common_feed_list);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
