/*
 * On a click, opens NotificationSettingActivity through its companion start method, using the
 * SettingActivity this listener was built with as the launching context.
 */
package cleaner.phoneclean.booster.antivirus;

import android.view.View;

import cleaner.phoneclean.booster.antivirus.ui.NotificationSettingActivity;
import cleaner.phoneclean.booster.antivirus.ui.SettingActivity;

public class NotifyClickListener implements View.OnClickListener {
    /**
     * This activity is the context used to start the notification settings screen.
     */
    public final SettingActivity activity;

    public NotifyClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NotificationSettingActivity.Companion.start(this.activity);
    }
}
