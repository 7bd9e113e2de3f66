/*
 * Set on the more button of NotificationLockListActivity. A click starts
 * NotificationSettingActivity from that activity, where each launchable app is shown with its lock
 * state.
 */
package cleaner.phoneclean.booster.antivirus;

import android.view.View;

import cleaner.phoneclean.booster.antivirus.notilock.NotificationSettingActivity;
import cleaner.phoneclean.booster.antivirus.notilock.locklist.NotificationLockListActivity;

/**
 * The blocked list's more button: the list of apps to block.
 */
public class MoreClickListener implements View.OnClickListener {
    public final NotificationLockListActivity activity;

    public MoreClickListener(NotificationLockListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NotificationSettingActivity.start(this.activity);
    }
}
