/*
 * Starts the looping scan animation from the bundled asset and raises the size text above it; a
 * null animation view makes the call do nothing at all.
 */
package cleaner.phoneclean.booster.antivirus;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

/**
 * Plays the scan animation in a loop behind the size text.
 */
public class AnimHelper {

    public static void bind(LottieAnimationView animView, View sizeContainer) {
        if (animView == null) {
            return;
        }
        animView.setVisibility(View.VISIBLE);
        animView.setAnimation("security/scan/data.json");
        animView.setRepeatCount(LottieDrawable.INFINITE);
        animView.playAnimation();
        if (sizeContainer != null) {
            // Moved to the top of its parent's drawing order, so the text is not covered when it
            // shares that parent with the animation.
            sizeContainer.bringToFront();
        }
    }
}
