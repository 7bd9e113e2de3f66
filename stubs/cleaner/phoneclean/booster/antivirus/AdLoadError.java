package cleaner.phoneclean.booster.antivirus;

/**
 * Stand-in for the San (Mads) ad SDK's load error.
 */
public class AdLoadError extends Exception {

    public AdLoadError(String message) {
        super(message);
    }
}
