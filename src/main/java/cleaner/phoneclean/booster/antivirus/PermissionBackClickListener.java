/*
 * The back control of the permission manager screen: a click only finishes the activity.
 */
package cleaner.phoneclean.booster.antivirus;

import android.view.View;

import cleaner.phoneclean.booster.antivirus.ui.PermissionManagerActivity;

public class PermissionBackClickListener implements View.OnClickListener {
    public final PermissionManagerActivity activity;

    public PermissionBackClickListener(PermissionManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
