package cleaner.phoneclean.booster.antivirus;

import cleaner.phoneclean.booster.antivirus.safebox.utils.SafeEnterType;

/**
 * What a password view reports: an accepted password, or a request to switch pattern and PIN.
 */
public interface PasswordListener {
    void onPasswordSuccess(String password, SafeEnterType type);

    void onSwitchMode(SafeEnterType type);
}
