package cleaner.phoneclean.booster.antivirus;

import android.view.View;

import cleaner.phoneclean.booster.antivirus.notilock.NotificationStartActivity;

/**
 * Opens the notification listener settings; the start screen checks the access again on resume.
 */
public class EnablePermissionClickListener implements View.OnClickListener {
    public final NotificationStartActivity activity;

    public EnablePermissionClickListener(NotificationStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AnalyticsHub.AnalyticsHolder.reportClick("/Notification/OpenPage/Enable");
        PermissionUtils.openSettings(this.activity, "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", false, -1);
    }
}
