package cleaner.phoneclean.booster.antivirus;

/**
 * What one load asks for; BaseAd.load fills in the spot id and keeps it as the ad's info.
 */
public class LoadParams {
    public final AdSize mAdSize;
    public String mSpotId;

    public LoadParams(AdSize adSize) {
        this.mAdSize = adSize;
    }

    public AdSize getAdSize() {
        return this.mAdSize;
    }
}
