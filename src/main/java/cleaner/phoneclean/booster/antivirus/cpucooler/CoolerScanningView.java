/*
 * Shows the CPU cooler scan: a Lottie animation that loops until cancelled, above a percentage
 * label. The two- and three-argument constructors inflate the layout and find both child views.
 * Callers start the loop with playScanAnimation and update the label with setProgress.
 * stopAnimation cancels the loop only when it is running.
 */
package cleaner.phoneclean.booster.antivirus.cpucooler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cleaner.phoneclean.booster.antivirus.R;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

@SuppressLint("ModuleApiLint")
public class CoolerScanningView extends FrameLayout {

    public LottieAnimationView animationView;
    public TextView          percentText;

    /**
     * Does not call initViews, so animationView and percentText stay null until initViews is
     * called; stopAnimation checks for this null, but the other methods do not.
     */
    public CoolerScanningView(@NonNull Context context) {
        super(context);
    }

    public CoolerScanningView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CoolerScanningView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void stopAnimation() {
        if (animationView != null && animationView.isAnimating()) {
            animationView.cancelAnimation();
        }
    }

    public final void initViews() {
        inflate(getContext(), R.layout.view_cooler_scanning, this);
        animationView = findViewById(R.id.cooler_scanning_lottie);
        // The repeat count is set once here, so every later playScanAnimation loops until
        // stopAnimation cancels it.
        animationView.setRepeatCount(LottieDrawable.INFINITE);
        percentText = findViewById(R.id.cooler_scanning_percent);
    }

    public void playScanAnimation() {
        try {
            // The image folder is set before the JSON so the animation can find its image assets;
            // any exception from loading or playing is caught, and the view is left without
            // animation.
            animationView.setImageAssetsFolder("cpu_cool/scan/images");
            animationView.setAnimation("cpu_cool/scan/data.json");
            animationView.playAnimation();
        } catch (Exception e) {
        }
    }

    /**
     * Writes the number as given with a percent sign, for example 42 becomes "42%"; there is no
     * clamping here, and CpuScanFragment.finishProgress drops values above 100.
     */
    public synchronized void setProgress(int progress) {
        String progressStr = progress + "%";
        percentText.setText(progressStr);
    }
}
