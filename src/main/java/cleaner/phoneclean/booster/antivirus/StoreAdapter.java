package cleaner.phoneclean.booster.antivirus;

/**
 * Adds nothing to AdResponse; it only passes the handler and cache manager through.
 */
public class StoreAdapter extends AdResponse {

    public StoreAdapter(LoadParams handler, AdSource admobCacheManager) {
        super(handler, admobCacheManager);
    }

}
