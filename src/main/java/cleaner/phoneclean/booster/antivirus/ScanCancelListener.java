package cleaner.phoneclean.booster.antivirus;

import cleaner.phoneclean.booster.antivirus.security.ui.SecurityFragment;

/**
 * The stop-scanning dialog: ok goes on scanning, the other button stops the scan and leaves the screen.
 */
public class ScanCancelListener implements CommonDialog.DialogListener {
    public final SecurityFragment fragment;

    public ScanCancelListener(SecurityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOk() {
        if (this.fragment.anim != null) {
            this.fragment.anim.resume();
        }
    }

    @Override
    public void onCancel() {
        this.fragment.cancelAnim();
        CloudVirusScanClient.getInstance().stopScan();
        EventNotifier.getInstance().notifyListeners("start_clean_virus", "back");
        if (this.fragment.mActivity != null) {
            this.fragment.mActivity.finish();
        }
    }
}
