package cleaner.phoneclean.booster.antivirus;

import cleaner.phoneclean.booster.antivirus.lock.widget.PasswordData;

/**
 * Whether the user lets a fingerprint open what the password guards.
 */
public final class FingerprintSwitch {
    public static final FingerprintSwitch INSTANCE = new FingerprintSwitch();

    public boolean isEnabled() {
        return PasswordData.isFingerprintEnabled();
    }
}
