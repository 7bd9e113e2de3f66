/*
 * Handles password entry on the reset screen. A correct entry flags the host activity as
 * successful and then hands the password and entry type to the fragment; mode switches are
 * ignored.
 */
package cleaner.phoneclean.booster.antivirus;

import cleaner.phoneclean.booster.antivirus.lock.psw.fragment.LockResetPwdFragment;
import cleaner.phoneclean.booster.antivirus.lock.security.LockResetActivity;
import cleaner.phoneclean.booster.antivirus.safebox.utils.SafeEnterType;

public class ResetPasswordListener implements PasswordListener {
    public final LockResetPwdFragment fragment;

    public ResetPasswordListener(LockResetPwdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPasswordSuccess(String password, SafeEnterType type) {
        // Only a LockResetActivity host gets the flag. With any other host, or none, the flag is
        // skipped, but operateResult still runs.
        if (this.fragment.getActivity() instanceof LockResetActivity) {
            ((LockResetActivity) this.fragment.getActivity()).setSuccess(true);
        }
        this.fragment.operateResult(password, type);
    }

    @Override
    public void onSwitchMode(SafeEnterType type) {
    }
}
