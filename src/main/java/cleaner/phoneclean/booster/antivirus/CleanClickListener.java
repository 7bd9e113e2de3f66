/*
 * Handles the clean button of the blocked-notification list. It removes the adapter's selected
 * items from the list and deletes their ids from the repository. It then records the clean time
 * and updates the count, the empty view and the check-all box.
 */
package cleaner.phoneclean.booster.antivirus;

import android.view.View;

import cleaner.phoneclean.booster.antivirus.notilock.locklist.LockedNotifyAdapter;
import cleaner.phoneclean.booster.antivirus.notilock.locklist.NotificationLockListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Deletes the selected blocked notifications from the database and from the list.
 */
public class CleanClickListener implements View.OnClickListener {
    public final NotificationLockListActivity activity;

    public CleanClickListener(NotificationLockListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NotificationLockListActivity activity = this.activity;
        LockedNotifyAdapter adapter = activity.mNotifyLockAdapter;
        // The selection is copied first, because removeData and clearSelectedData change the
        // adapter's data while this runs.
        List<LockedNotifyItem> selected = new ArrayList<>(adapter.getSelectedData());
        // With nothing selected, nothing is deleted, reported or time-stamped.
        if (selected.isEmpty()) {
            return;
        }
        List<Long> ids = new ArrayList<>();
        for (LockedNotifyItem item : selected) {
            ids.add(item.id);
            adapter.removeData(item);
        }
        NotifyDataRepository.DataRepositoryHolder.getInstance().deleteLockedNotifyData(activity, ids);
        adapter.clearSelectedData();
        // This stored time makes CleanStateManager count notification cleaning as recent for the
        // next 30 minutes.
        Prefs.putPref("key_notify_clean_time", System.currentTimeMillis());
        AnalyticsHub.AnalyticsHolder.reportClick("/Notification/Organize/Clean");
        int left = adapter.getItemCount();
        activity.mNotifyNumView.setText(activity.getString(R.string.notify_lock_num, String.valueOf(left)));
        // Once no item is left, the list container gives way to the empty view.
        if (left == 0) {
            activity.mNotifyDataContainer.setVisibility(View.GONE);
            activity.mNotifyEmptyView.setVisibility(View.VISIBLE);
        }
        // The listener is detached while the box is unchecked, so the change does not fire the
        // activity's check-all handler. It is then set back for later taps.
        activity.mCheckAllView.setOnCheckedChangeListener(null);
        activity.mCheckAllView.setChecked(false);
        activity.mCheckAllView.setOnCheckedChangeListener(activity);
        activity.updateCleanButtonState();
    }
}
