/*
 * Advances the icon shown while optimizing: while animating, the first package moves to the end of
 * the list, then the fragment redraws the icon.
 */
package cleaner.phoneclean.booster.antivirus;

import java.util.Collections;

import cleaner.phoneclean.booster.antivirus.cpucooler.CpuScanFragment;

/**
 * Moves the optimizing view on to the next running app's icon.
 */
public class AppIconTask implements Runnable {
    public final CpuScanFragment fragment;

    public AppIconTask(CpuScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The fragment's view is gone, so there is nothing to update.
        if (this.fragment.getView() == null) {
            return;
        }
        if (this.fragment.isAnim && !this.fragment.pkgList.isEmpty()) {
            Collections.rotate(this.fragment.pkgList, -1);
        }
        this.fragment.showAppIcon();
    }
}
