/*
 * Closes the fingerprint dialog fragment when its close view is clicked.
 */
package cleaner.phoneclean.booster.antivirus;

import android.view.View;

import cleaner.phoneclean.booster.antivirus.safebox.fingerprint.FingerCustomDialogFragment;

/**
 * Close of the fingerprint dialog: back to the password.
 */
public class FingerCloseClickListener implements View.OnClickListener {
    public final FingerCustomDialogFragment fragment;

    public FingerCloseClickListener(FingerCustomDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // This only dismisses the dialog; no password listener is called, unlike the case of a
        // recognised finger.
        this.fragment.dismiss();
    }
}
