/*
 * The notification settings screen's back button: a click only finishes
 * NotificationSettingActivity, without setting a result or saving anything.
 */
package cleaner.phoneclean.booster.antivirus;

import android.view.View;

import cleaner.phoneclean.booster.antivirus.ui.NotificationSettingActivity;

public class SettingsBackClickListener implements View.OnClickListener {
    public final NotificationSettingActivity activity;

    public SettingsBackClickListener(NotificationSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
