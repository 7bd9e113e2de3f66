/*
 * Animation listener for a CpuScanFragment's fade-out: only the end of the animation acts, calling
 * the fragment's listener with false, while start and repeat do nothing.
 */
package cleaner.phoneclean.booster.antivirus;

import android.view.animation.Animation;

import cleaner.phoneclean.booster.antivirus.cpucooler.CpuScanFragment;

/**
 * When the optimizing view has faded out, the cooling is done.
 */
public class CpuOptimizeFadeOutListener implements Animation.AnimationListener {
    public final CpuScanFragment fragment;

    public CpuOptimizeFadeOutListener(CpuScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The fragment's listener may be unset, in which case the end of the fade goes unreported.
        if (this.fragment.mListener != null) {
            this.fragment.mListener.onCompleteCleanAnimation(false);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
