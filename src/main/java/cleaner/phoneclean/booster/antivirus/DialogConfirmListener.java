/*
 * OK handler of the scan-error dialog that starts the fragment's scan again through startScan and
 * keeps no state besides the fragment.
 */
package cleaner.phoneclean.booster.antivirus;

import cleaner.phoneclean.booster.antivirus.security.ui.SecurityFragment;

import com.talnero.widget.dialog.confirm.ConfirmDialogFragment;

/**
 * The scan-error dialog's retry.
 */
public class DialogConfirmListener implements ConfirmDialogFragment.OnOkListener {
    public final SecurityFragment fragment;

    public DialogConfirmListener(SecurityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOK() {
        this.fragment.startScan();
    }
}
