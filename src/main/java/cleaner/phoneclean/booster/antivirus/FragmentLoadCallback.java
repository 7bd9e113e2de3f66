/*
 * Bridges FragmentSwitcher's load callback to LockResetActivity's next-fragment field and to the
 * task scheduler.
 */
package cleaner.phoneclean.booster.antivirus;

import androidx.fragment.app.Fragment;

import cleaner.phoneclean.booster.antivirus.lock.security.LockResetActivity;

/**
 * Keeps the fragment just loaded as LockResetActivity's next one, then runs the task.
 */
public class FragmentLoadCallback implements FragmentSwitcher.LoadCallback {
    public final LockResetActivity activity;
    public final TaskScheduler.Task task;

    public FragmentLoadCallback(LockResetActivity activity, TaskScheduler.Task task) {
        this.activity = activity;
        this.task = task;
    }

    @Override
    public void onLoaded(Fragment fragment) {
        // The field is set before the task runs, so the task can already find the new fragment in
        // mNextFragment.
        this.activity.mNextFragment = fragment;
        TaskScheduler.execute(this.task);
    }
}
