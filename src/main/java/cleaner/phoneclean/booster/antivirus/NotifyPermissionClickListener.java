/*
 * When clicked on the permission manager screen, launches the system notification listener
 * settings through PermissionUtils.openSettings.
 */
package cleaner.phoneclean.booster.antivirus;

import android.view.View;

import cleaner.phoneclean.booster.antivirus.ui.PermissionManagerActivity;

/**
 * Opens the notification listener settings.
 */
public class NotifyPermissionClickListener implements View.OnClickListener {
    public final PermissionManagerActivity activity;

    public NotifyPermissionClickListener(PermissionManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // With withPackage false the intent carries no package URI. A request code of -1 starts
        // the screen without asking for a result.
        PermissionUtils.openSettings(this.activity, "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", false, -1);
    }
}
