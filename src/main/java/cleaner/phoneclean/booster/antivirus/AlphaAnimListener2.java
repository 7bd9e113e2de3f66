package cleaner.phoneclean.booster.antivirus;

import android.view.animation.Animation;

import cleaner.phoneclean.booster.antivirus.cpucooler.CpuScanFragment;

/**
 * When the optimizing view has faded out, the cooling is done.
 */
public class AlphaAnimListener2 implements Animation.AnimationListener {
    public final CpuScanFragment fragment;

    public AlphaAnimListener2(CpuScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (this.fragment.mListener != null) {
            this.fragment.mListener.onCompleteCleanAnimation(false);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
