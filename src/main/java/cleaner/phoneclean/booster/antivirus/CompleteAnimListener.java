/*
 * An animation listener that acts only when the animation ends, by hiding the activity's
 * container_complete_over view; the start and repeat callbacks do nothing.
 */
package cleaner.phoneclean.booster.antivirus;

import android.view.View;
import android.view.animation.Animation;

import cleaner.phoneclean.booster.antivirus.cpucooler.complete.CompleteActivity;

/**
 * Once the result feed has slid in, the cooled animation behind it is hidden.
 */
public class CompleteAnimListener implements Animation.AnimationListener {
    public final CompleteActivity activity;

    public CompleteAnimListener(CompleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Looked up at the moment the animation ends, so the view must still exist in the
        // activity's layout then.
        this.activity.findViewById(R.id.container_complete_over).setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
