/*
 * Answers the threats-left dialog through the security fragment: onOk calls its unInstallApp,
 * while onCancel clears the cloud scan result, sends the start_clean_virus event with back, then
 * finishes the fragment's activity.
 */
package cleaner.phoneclean.booster.antivirus;

import cleaner.phoneclean.booster.antivirus.security.ui.SecurityFragment;

/**
 * The threats-left dialog: ok cleans them, the other button leaves the screen.
 */
public class VirusCleanListener implements CommonDialog.DialogListener {
    public final SecurityFragment fragment;

    public VirusCleanListener(SecurityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOk() {
        this.fragment.unInstallApp();
    }

    @Override
    public void onCancel() {
        CloudVirusScanClient.getInstance().clearResult();
        EventNotifier.getInstance().notifyListeners("start_clean_virus", "back");
        // Finishing is skipped when the fragment holds no activity reference.
        if (this.fragment.mActivity != null) {
            this.fragment.mActivity.finish();
        }
    }
}
