package cleaner.phoneclean.booster.antivirus;

import android.view.View;

import cleaner.phoneclean.booster.antivirus.security.ui.SecurityFragment;

/**
 * After threats are found: the stage list gives way to the result list and the clean button.
 */
public class ScanFinishTask extends TaskScheduler.TaskCallback {
    public final SecurityFragment fragment;

    public ScanFinishTask(SecurityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void callback(Exception e) {
        SecurityFragment f = this.fragment;
        if (!f.isAdded()) {
            return;
        }
        f.mTotalSizeBar.getSizeTextView().setText(String.valueOf(f.virusCount));
        f.flVirus.setVisibility(View.GONE);
        f.flScanVirus.setVisibility(View.VISIBLE);
        f.cleanButtonEnable(true);
    }
}
