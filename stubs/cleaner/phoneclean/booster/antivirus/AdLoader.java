package cleaner.phoneclean.booster.antivirus;

/**
 * Stand-in for the San (Mads) ad SDK's ad loader; the app reaches only its error listener type.
 */
public interface AdLoader {

    interface ErrorListener {
        void onError(AdLoadError error);
    }
}
