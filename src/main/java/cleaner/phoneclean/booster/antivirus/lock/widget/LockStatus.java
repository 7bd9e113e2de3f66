package cleaner.phoneclean.booster.antivirus.lock.widget;

/**
 * NORMAL hands each drawn pattern on; COMPARE checks it against the widget's key.
 */
public enum LockStatus {
    NORMAL,
    COMPARE
}
