package cleaner.phoneclean.booster.antivirus;

/**
 * Told once when an ad network's SDK has finished or failed to initialise.
 */
public interface InitListener {
    void onInitFinished();

    void onInitFailed(String error);
}
