/*
 * Runs as a TaskScheduler callback for CpuScanFragment: it loads the given asset animation and
 * image folder into the view and starts playback, unless the fragment's view is already gone.
 */
package cleaner.phoneclean.booster.antivirus;

import com.airbnb.lottie.LottieAnimationView;

import cleaner.phoneclean.booster.antivirus.cpucooler.CpuScanFragment;

/**
 * Loads a Lottie animation from the assets into its view and plays it.
 */
public class LottieCleanTask extends TaskScheduler.TaskCallback {
    public final CpuScanFragment fragment;
    public final LottieAnimationView view;
    public final String path;
    public final String images;

    public LottieCleanTask(CpuScanFragment fragment, LottieAnimationView view, String path, String images) {
        this.fragment = fragment;
        this.view = view;
        this.path = path;
        this.images = images;
    }

    @Override
    public void callback(Exception e) {
        if (this.fragment.getView() == null) {
            return;
        }
        // The image folder is set before the animation so that the composition's image layers can
        // find their files.
        this.view.setImageAssetsFolder(this.images);
        this.view.setAnimation(this.path);
        this.view.playAnimation();
    }
}
