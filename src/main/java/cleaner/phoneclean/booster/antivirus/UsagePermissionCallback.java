/*
 * A task callback for CpuCoolerActivity that checks usage-access permission again and ignores the
 * exception it is passed.
 */
package cleaner.phoneclean.booster.antivirus;

import cleaner.phoneclean.booster.antivirus.cpucooler.CpuCoolerActivity;

public class UsagePermissionCallback extends TaskScheduler.Task {

    public final CpuCoolerActivity activity;

    public UsagePermissionCallback(CpuCoolerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(Exception e) {
        boolean hasUsagePermission = UsagePermissionUtils.hasPermission(this.activity);
        // Reloads data only when the permission state has changed since it was last recorded, and
        // reports to PermissionStats only on a change to granted.
        if (this.activity.mHasUsagePermission != hasUsagePermission) {
            this.activity.mHasUsagePermission = hasUsagePermission;
            this.activity.initData();
            if (this.activity.mHasUsagePermission) {
                PermissionStats.reportGranted("CpuCooler");
            }
        }

    }
}
