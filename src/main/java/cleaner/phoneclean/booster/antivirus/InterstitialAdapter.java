package cleaner.phoneclean.booster.antivirus;

/**
 * The response of a loaded interstitial.
 */
public class InterstitialAdapter extends AdResponse {

    public InterstitialAdapter(LoadParams adInfo, AdSource adSource) {
        super(adInfo, adSource);
    }
}
