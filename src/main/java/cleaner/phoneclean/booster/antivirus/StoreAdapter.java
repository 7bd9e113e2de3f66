package cleaner.phoneclean.booster.antivirus;

/**
 * Adds nothing to AdResponse; it only passes the ad info and ad source through.
 */
public class StoreAdapter extends AdResponse {

    public StoreAdapter(LoadParams adInfo, AdSource adSource) {
        super(adInfo, adSource);
    }

}
