/*
 * Runs as a scheduler callback when a scan has found nothing: it records the completion time,
 * flags the fragment to enter the result, opens the complete screen and closes the host activity.
 */
package cleaner.phoneclean.booster.antivirus;

import cleaner.phoneclean.booster.antivirus.security.complete.SecurityCompleteActivity;
import cleaner.phoneclean.booster.antivirus.security.ui.SecurityFragment;

/**
 * Nothing found: the scan counts as done and the complete screen takes over.
 */
public class ScanFinishDelayTask extends TaskScheduler.TaskCallback {
    public final SecurityFragment fragment;

    public ScanFinishDelayTask(SecurityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void callback(Exception e) {
        SecurityFragment f = this.fragment;
        // Nothing happens when the host is gone or already closing, so no completion is recorded
        // in that case.
        if (f.mActivity == null || f.mActivity.isFinishing()) {
            return;
        }
        SecurityStateManager.markCompleted();
        f.mIsNeedEnterResult = true;
        SecurityCompleteActivity.launchActivity(f.mActivity, f.mPortal, false, false);
        f.mActivity.finish();
    }
}
