package cleaner.phoneclean.booster.antivirus;

import com.anythink.nativead.api.NativeAd;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the last native ad AdRequester loaded for each placement, so the screen that shows it can
 * destroy it when it closes.
 */
public class AdManager {
    public static final NativeAdCache Companion = new NativeAdCache();

    public static class NativeAdCache {
        public final Map<String, NativeAd> ads = new ConcurrentHashMap<>();

        public static NativeAdCache getInstance() {
            return Companion;
        }

        public NativeAd getNativeAd(String placementId) {
            return this.ads.get(placementId);
        }
    }
}
