/*
 * Cancel handler of the scan-error dialog that closes the fragment's activity.
 */
package cleaner.phoneclean.booster.antivirus;

import cleaner.phoneclean.booster.antivirus.security.ui.SecurityFragment;

import com.talnero.widget.dialog.confirm.ConfirmDialogFragment;

/**
 * The scan-error dialog's cancel: leaves the screen.
 */
public class DialogCancelListener implements ConfirmDialogFragment.OnCancelListener {
    public final SecurityFragment fragment;

    public DialogCancelListener(SecurityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
        // When mActivity is null, the cancel does nothing.
        if (this.fragment.mActivity != null) {
            this.fragment.mActivity.finish();
        }
    }
}
