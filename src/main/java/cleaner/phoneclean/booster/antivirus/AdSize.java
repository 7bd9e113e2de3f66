package cleaner.phoneclean.booster.antivirus;

/**
 * A banner's size: SMALL_BANNER is 320x50.
 */
public enum AdSize {
    SMALL_BANNER
}
