package cleaner.phoneclean.booster.antivirus;

/**
 * A full-screen Mads ad: shown by the SDK, with the data its click action works on.
 */
public interface MadsAdApi {
    void show();

    ActionContext getAdData();
}
