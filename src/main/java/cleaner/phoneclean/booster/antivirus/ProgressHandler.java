package cleaner.phoneclean.booster.antivirus;

import android.os.Handler;
import android.os.Looper;

import cleaner.phoneclean.booster.antivirus.cpucooler.CpuScanFragment;

/**
 * The CPU scan's main-thread handler, on which its progress and icon tasks run.
 */
public class ProgressHandler extends Handler {
    public final CpuScanFragment fragment;

    public ProgressHandler(CpuScanFragment fragment) {
        super(Looper.getMainLooper());
        this.fragment = fragment;
    }
}
