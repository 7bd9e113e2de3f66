/*
 * Click handler on the permission manager screen that opens the system usage access settings,
 * where the user grants what UsagePermissionUtils.hasPermission checks.
 */
package cleaner.phoneclean.booster.antivirus;

import android.view.View;

import cleaner.phoneclean.booster.antivirus.ui.PermissionManagerActivity;

/**
 * Opens the usage access settings.
 */
public class UsagePermissionClickListener implements View.OnClickListener {
    public final PermissionManagerActivity activity;

    public UsagePermissionClickListener(PermissionManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PermissionUtils.openSettings(this.activity, "android.settings.USAGE_ACCESS_SETTINGS", false, -1);
    }
}
