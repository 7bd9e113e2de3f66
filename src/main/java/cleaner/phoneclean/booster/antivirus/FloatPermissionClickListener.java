/*
 * Sends the user from the permission manager to the system's overlay permission settings.
 */
package cleaner.phoneclean.booster.antivirus;

import android.view.View;

import cleaner.phoneclean.booster.antivirus.ui.PermissionManagerActivity;

/**
 * Opens this app's page of the draw-over-other-apps settings.
 */
public class FloatPermissionClickListener implements View.OnClickListener {
    public final PermissionManagerActivity activity;

    public FloatPermissionClickListener(PermissionManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The action string is the platform's Settings.ACTION_MANAGE_OVERLAY_PERMISSION value,
        // passed with the permission manager activity as the context.
        PermissionUtils.openSettings(this.activity, "android.settings.action.MANAGE_OVERLAY_PERMISSION", true, -1);
    }
}
