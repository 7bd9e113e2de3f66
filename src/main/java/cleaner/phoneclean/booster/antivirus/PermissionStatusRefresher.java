package cleaner.phoneclean.booster.antivirus;

import android.view.View;

import cleaner.phoneclean.booster.antivirus.ui.PermissionManagerActivity;

/**
 * Reads usage access off the main thread, then shows the usage row as granted or with its Open button.
 */
public class PermissionStatusRefresher extends TaskScheduler.Task {
    public final PermissionManagerActivity activity;
    public boolean granted;

    public PermissionStatusRefresher(PermissionManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        this.granted = UsagePermissionUtils.hasPermission(this.activity);
    }

    @Override
    public void callback(Exception e) {
        this.activity.mHasUsagePermission = this.granted;
        this.activity.mUseEnableStatusView.setVisibility(this.granted ? View.VISIBLE : View.GONE);
        this.activity.mUseOpenView.setVisibility(this.granted ? View.GONE : View.VISIBLE);
    }
}
