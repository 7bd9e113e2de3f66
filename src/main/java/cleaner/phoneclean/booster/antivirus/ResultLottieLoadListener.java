/*
 * Starts the completion screen's Lottie animation as soon as the loader hands back the loaded
 * view.
 */
package cleaner.phoneclean.booster.antivirus;

import com.airbnb.lottie.LottieAnimationView;

import com.talnero.cleanui.clean.disclean.complete.CompleteFragment;

public class ResultLottieLoadListener implements LottieLoader.LoadCallback {
    public final CompleteFragment fragment;

    public ResultLottieLoadListener(CompleteFragment fragment) {
        this.fragment = fragment;
    }

    public void onLoaded(LottieAnimationView view) {
        view.playAnimation();
    }
}
