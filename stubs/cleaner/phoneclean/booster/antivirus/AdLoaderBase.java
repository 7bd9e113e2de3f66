package cleaner.phoneclean.booster.antivirus;

/**
 * Stand-in for the San (Mads) ad SDK's base of its loader interfaces.
 */
public interface AdLoaderBase {
}
