/*
 * A scheduler callback that makes mNextFragment the activity's mCurFragment when it runs. The
 * exception argument is ignored, so the swap happens even after a failed task.
 */
package cleaner.phoneclean.booster.antivirus;

import cleaner.phoneclean.booster.antivirus.lock.security.LockResetActivity;

/**
 * The fragment that LockResetActivity loaded becomes its current one.
 */
public class LockResetCallback extends TaskScheduler.TaskCallback {
    public final LockResetActivity activity;

    public LockResetCallback(LockResetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(Exception e) {
        this.activity.mCurFragment = this.activity.mNextFragment;
    }
}
