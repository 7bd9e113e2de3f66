package cleaner.phoneclean.booster.antivirus.safebox.pwd;

/**
 * What a password view asks for: a new password (twice), the current one, or the old one then a
 * new one.
 */
public enum InputStatus {
    INIT,
    UNLOCK,
    CHANGE
}
