package cleaner.phoneclean.booster.antivirus;

/**
 * A loaded ad as its listener gets it: the load's info and the ad that filled it.
 */
public class AdResponse {
    public final LoadParams mAdInfo;
    public final AdSource mAdSource;

    public AdResponse(LoadParams adInfo, AdSource adSource) {
        this.mAdInfo = adInfo;
        this.mAdSource = adSource;
    }

    public AdSource getAdSource() {
        return this.mAdSource;
    }
}
