/*
 * Answers the cooler's cancel dialog: it reports the chosen button's event path, then acts on the
 * activity.
 */
package cleaner.phoneclean.booster.antivirus;

import cleaner.phoneclean.booster.antivirus.cpucooler.CpuCoolerActivity;

/**
 * The CPU cooler's give-up dialog: stay resumes the scan, leave closes the screen.
 */
public class CancelScanListener implements CommonDialog.DialogListener {
    public final CpuCoolerActivity activity;

    public CancelScanListener(CpuCoolerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOk() {
        // Staying turns the scan fragment's animation back on.
        RouteNavigator.reportEvent("/CpuCooler/Result/Cancel/Stay");
        this.activity.scanFragment.setIsAnim(true);
    }

    @Override
    public void onCancel() {
        // The event is reported before finish, while the activity is still live.
        RouteNavigator.reportEvent("/CpuCooler/Result/Cancel/Leave");
        this.activity.finish();
    }
}
