/*
 * An interstitial ad that reports whether it is ready and can show itself.
 */
package cleaner.phoneclean.booster.antivirus;

public interface InterstitialAd {
    boolean isAdReady();

    void show();
}
