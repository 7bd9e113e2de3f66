package cleaner.phoneclean.booster.antivirus;

import cleaner.phoneclean.booster.antivirus.notilock.AppsAdapter;
import cleaner.phoneclean.booster.antivirus.notilock.NotificationSettingActivity;

/**
 * After one app's switch changed: blocking is on while any app is locked, and the master switch
 * shows whether all are.
 */
public class AppsItemClickCallback implements AppsAdapter.OnItemClickListener {
    public final NotificationSettingActivity activity;

    public AppsItemClickCallback(NotificationSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int adapterPosition) {
        AppsAdapter adapter = this.activity.mAppsAdapter;
        ConfigManager.setNotifyEnabled(!adapter.getLockAppItem().isEmpty());
        boolean allLocked = adapter.getItemCount() > 0;
        for (NotifyLockAppItem item : adapter.mAppItems) {
            allLocked &= item.locked;
        }
        this.activity.mSwitchButton.setOnCheckedChangeListener(null);
        this.activity.mSwitchButton.setChecked(allLocked);
        this.activity.mSwitchButton.setOnCheckedChangeListener(this.activity);
    }
}
