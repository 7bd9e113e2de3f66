package cleaner.phoneclean.booster.antivirus;

import android.view.View;

import cleaner.phoneclean.booster.antivirus.cpucooler.CpuScanFragment;

/**
 * One tick of the CPU scan's percentage every 40 ms; paused while the give-up dialog is open. At
 * 100% the scan view gives way to the optimizing view.
 */
public class ScanProgressTask implements Runnable {
    public static final long TICK = 40L;
    public final CpuScanFragment fragment;

    public ScanProgressTask(CpuScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (this.fragment.getView() == null) {
            return;
        }
        if (this.fragment.isAnim) {
            this.fragment.mScanProgress++;
            this.fragment.finishProgress(this.fragment.mScanProgress);
        }
        if (this.fragment.mScanProgress < 100) {
            this.fragment.mHandler.postDelayed(this, TICK);
            return;
        }
        this.fragment.mScanningView.stopAnimation();
        this.fragment.mScanningView.setVisibility(View.GONE);
        this.fragment.mOptimizingLayout.setVisibility(View.VISIBLE);
        this.fragment.showLottieClean(0L, "cpu_cool/scan/data.json", this.fragment.mOptimizingLottieView, "cpu_cool/scan/images");
        this.fragment.showAppIcon();
    }
}
