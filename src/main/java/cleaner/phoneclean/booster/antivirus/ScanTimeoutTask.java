package cleaner.phoneclean.booster.antivirus;

import cleaner.phoneclean.booster.antivirus.security.SecurityActivity;

/**
 * A scan still running when this fires is reported as an error.
 */
public class ScanTimeoutTask extends TaskScheduler.TaskCallback {
    public final SecurityActivity activity;

    public ScanTimeoutTask(SecurityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(Exception e) {
        if (this.activity.mFragment != null && this.activity.mFragment.isScanning()) {
            this.activity.mFragment.showErrorDialog("timeout");
        }
    }
}
