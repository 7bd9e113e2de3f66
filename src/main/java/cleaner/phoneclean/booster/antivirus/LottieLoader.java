/*
 * Loads a Lottie composition from an asset file asynchronously. It then binds the composition, its
 * image folder and the repeat mode to the view and hands the view to the callback. It does not
 * start playback itself.
 */
package cleaner.phoneclean.booster.antivirus;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieListener;

/**
 * Loads a Lottie animation and its image folder from the assets into a view.
 */
public class LottieLoader {
    public static final LottieLoader INSTANCE = new LottieLoader();

    public interface LoadCallback {
        void onLoaded(LottieAnimationView view);
    }

    public void load(final LottieAnimationView view, final String imageFolder, String json, final boolean loop, final LoadCallback callback) {
        // A null view returns at once, and the callback is never called.
        if (view == null) {
            return;
        }
        LottieCompositionFactory.fromAsset(view.getContext(), json).addListener(new LottieListener<LottieComposition>() {
            public void onResult(LottieComposition composition) {
                view.setImageAssetsFolder(imageFolder);
                view.setComposition(composition);
                // loop true repeats forever; false gives a repeat count of 0, so the animation
                // plays once.
                view.setRepeatCount(loop ? LottieDrawable.INFINITE : 0);
                if (callback != null) {
                    callback.onLoaded(view);
                }
            }
        });
    }
}
