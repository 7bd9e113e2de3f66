/*
 * Passes password success and mode switch events on, unchanged, to the lock password fragment.
 */
package cleaner.phoneclean.booster.antivirus;

import cleaner.phoneclean.booster.antivirus.lock.psw.fragment.LockPasswordFragment;
import cleaner.phoneclean.booster.antivirus.safebox.utils.SafeEnterType;

/**
 * Fills a PasswordListener slot with handling that lives in LockPasswordFragment's loginSuccess
 * and switchMode.
 */
public class FragmentPasswordListener implements PasswordListener {
    public final LockPasswordFragment fragment;

    public FragmentPasswordListener(LockPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPasswordSuccess(String password, SafeEnterType type) {
        this.fragment.loginSuccess(password, type);
    }

    @Override
    public void onSwitchMode(SafeEnterType type) {
        this.fragment.switchMode(type);
    }
}
