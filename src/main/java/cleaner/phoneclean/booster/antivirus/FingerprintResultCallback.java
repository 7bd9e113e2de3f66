/*
 * Handles the fingerprint view's result inside the fingerprint dialog.
 */
package cleaner.phoneclean.booster.antivirus;

import cleaner.phoneclean.booster.antivirus.safebox.fingerprint.FingerCustomDialogFragment;
import cleaner.phoneclean.booster.antivirus.safebox.fingerprint.FingerprintView;
import cleaner.phoneclean.booster.antivirus.safebox.utils.SafeEnterType;

/**
 * A recognised finger closes the dialog and counts as the password; another one is told.
 */
public class FingerprintResultCallback implements FingerprintView.FingerPrintResultListener {
    public final FingerCustomDialogFragment fragment;

    public FingerprintResultCallback(FingerCustomDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean recognised) {
        if (!recognised) {
            // The dialog stays open with a wrong-password tip so another finger can be tried.
            this.fragment.mTipView.setText(R.string.lock_password_wrong);
            return;
        }
        // Allowing state loss lets the dismissal go through even after the host's state has been
        // saved.
        this.fragment.dismissAllowingStateLoss();
        if (this.fragment.mPasswordListener != null) {
            // A finger gives no password text, so null is passed with the FINGER_PIN entry type.
            this.fragment.mPasswordListener.onPasswordSuccess(null, SafeEnterType.FINGER_PIN);
        }
    }
}
