/*
 * Runs after each selection toggle in the notification lock list. It recounts the selection and
 * brings the check-all box and the clean button in line with it.
 */
package cleaner.phoneclean.booster.antivirus;

import cleaner.phoneclean.booster.antivirus.notilock.locklist.LockedNotifyAdapter;
import cleaner.phoneclean.booster.antivirus.notilock.locklist.NotificationLockListActivity;

/**
 * After one blocked notification was (un)selected: the select-all box and the clean button follow.
 */
public class ItemClickListener implements LockedNotifyAdapter.OnItemClickListener {
    public final NotificationLockListActivity activity;

    public ItemClickListener(NotificationLockListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        LockedNotifyAdapter adapter = this.activity.mNotifyLockAdapter;
        // The count is true only when every row is selected, for example 3 of 3; an empty list
        // gives 0 == 0, which also counts as all.
        boolean all = adapter.getSelectedData().size() == adapter.getItemCount();
        if (this.activity.mCheckAllView.isChecked() != all) {
            // Detaching the activity's own listener keeps setChecked from calling back into it;
            // the listener is reattached right after.
            this.activity.mCheckAllView.setOnCheckedChangeListener(null);
            this.activity.mCheckAllView.setChecked(all);
            this.activity.mCheckAllView.setOnCheckedChangeListener(this.activity);
        }
        this.activity.updateCleanButtonState();
    }
}
