/*
 * Listens to the first half of the icon's rotation on CompleteFragment. Only onAnimationEnd acts:
 * it swaps the fragment's icon view to the done drawable, then starts the fragment's
 * mIconRotateEndAnim on that same view.
 */
package cleaner.phoneclean.booster.antivirus;

import android.view.animation.Animation;

import com.talnero.cleanui.clean.disclean.complete.CompleteFragment;

/**
 * Halfway through the turn the icon becomes the done icon, then turns back into view.
 */
public class IconRotateStartListener implements Animation.AnimationListener {
    public final CompleteFragment fragment;

    public IconRotateStartListener(CompleteFragment fragment) {
        this.fragment = fragment;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        ImageHelper.setImageResource(this.fragment.mIconImageView, R.drawable.cleanit_complete_done_icon);
        this.fragment.mIconImageView.startAnimation(this.fragment.mIconRotateEndAnim);
    }

    public void onAnimationRepeat(Animation animation) {
    }
}
