/*
 * The same runnable runs in two phases: the first run stops the background processes of a snapshot
 * of the package list and reposts itself to the main handler, and later runs poll every
 * CHECK_DELAY while the optimizing view plays.
 */
package cleaner.phoneclean.booster.antivirus;

import android.app.ActivityManager;
import android.content.Context;

import java.util.ArrayList;

import cleaner.phoneclean.booster.antivirus.cpucooler.CpuScanFragment;

import com.talnero.base.core.utils.lang.ObjectStore;

/**
 * Stops the running apps' background processes on the background executor, then, back on the
 * main thread, lets the optimizing view show for OPTIMIZE_TIME before the fade-out.
 */
public class ScanWorkTask implements Runnable {
    public static final long CHECK_DELAY = 500L;
    public static final long OPTIMIZE_TIME = 2000L;
    public final CpuScanFragment fragment;
    public boolean stopped;
    public long optimizeShown;

    public ScanWorkTask(CpuScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (!this.stopped) {
            ActivityManager am = (ActivityManager) ObjectStore.getContext().getSystemService(Context.ACTIVITY_SERVICE);
            // Iterating over a copy keeps changes to pkgList during the loop from breaking it.
            for (String pkg : new ArrayList<>(this.fragment.pkgList)) {
                am.killBackgroundProcesses(pkg);
            }
            this.stopped = true;
            this.fragment.mHandler.post(this);
            return;
        }
        if (this.fragment.getView() == null) {
            return;
        }
        // The timer restarts whenever the scanning view is back or the animation is paused.
        // Unbroken, it reads 500, 1000, 1500, 2000 and then 2500 on the fifth check, the first
        // value above 2000, so the fade-out comes about 2 s after the first check.
        if (this.fragment.isShowScanning() || !this.fragment.isAnim) {
            this.optimizeShown = 0L;
        } else {
            this.optimizeShown += CHECK_DELAY;
        }
        if (this.optimizeShown > OPTIMIZE_TIME) {
            this.fragment.finishScanningWork();
            return;
        }
        this.fragment.mHandler.postDelayed(this, CHECK_DELAY);
    }
}
