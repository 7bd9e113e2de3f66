/*
 * Reposts itself on the fragment's handler every 150 ms while scanning, showing mSecurityCnt and
 * raising the progress by one, capped at 99. The progress is not tied to scan work. Once scanning
 * stops, it sets 100 and posts no more.
 */
package cleaner.phoneclean.booster.antivirus;

import cleaner.phoneclean.booster.antivirus.security.ui.SecurityFragment;

/**
 * Turns the size ring and shows the threat count every 150 ms while the scan runs.
 */
public class TotalSizeUpdateTask implements Runnable {
    public final SecurityFragment fragment;

    public TotalSizeUpdateTask(SecurityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        SecurityFragment f = this.fragment;
        // Ends the loop once the fragment is detached or the bar is gone, so nothing touches views
        // that are no longer shown.
        if (!f.isAdded() || f.mTotalSizeBar == null) {
            return;
        }
        f.mTotalSizeBar.getSizeTextView().setText(String.valueOf(f.mSecurityCnt));
        if (f.isScanning()) {
            // E.g. at 98 the next tick shows 99, which stays until the scan ends.
            f.mScanProgress = Math.min(f.mScanProgress + 1, 99);
            f.mTotalSizeBar.setProgress(f.mScanProgress);
            f.mHandler.postDelayed(this, 150);
        } else {
            f.mTotalSizeBar.setProgress(100);
        }
    }
}
