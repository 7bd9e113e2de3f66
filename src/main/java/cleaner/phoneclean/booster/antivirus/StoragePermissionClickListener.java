/*
 * Opens the settings screen for the storage permission on a tap, trying the all-files screen first
 * where the platform has it.
 */
package cleaner.phoneclean.booster.antivirus;

import android.os.Build;
import android.view.View;

import cleaner.phoneclean.booster.antivirus.ui.PermissionManagerActivity;

/**
 * Opens this app's all-files access settings from Android 11 on, its app details before.
 */
public class StoragePermissionClickListener implements View.OnClickListener {
    public final PermissionManagerActivity activity;

    public StoragePermissionClickListener(PermissionManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Short-circuit: below Android 11 the all-files screen is never tried. From 11 on, the app
        // details screen opens only when openSettings returns false for the all-files screen.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || !PermissionUtils.openSettings(this.activity,
                "android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", true, -1)) {
            PermissionUtils.openSettings(this.activity, "android.settings.APPLICATION_DETAILS_SETTINGS", true, -1);
        }
    }
}
