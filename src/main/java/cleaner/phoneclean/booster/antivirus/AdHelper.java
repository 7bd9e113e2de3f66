package cleaner.phoneclean.booster.antivirus;

import android.app.Activity;

import com.brivatix.ads.base.IAdListener;
import com.brivatix.mediation.loader.MintegralInterstitialVideoAd;

/**
 * The screens' interstitials.
 */
public class AdHelper {

    /**
     * One interstitial at a time: a screen loads it, and shows it when its work is done or when
     * the user leaves.
     */
    public static class AdShowPolicy {
        public static InterstitialAd sInterstitial;

        public static void loadAd(Activity activity, String placementId, IAdListener listener) {
            MintegralInterstitialVideoAd ad = new MintegralInterstitialVideoAd(activity, placementId);
            ad.setAdListener(listener);
            sInterstitial = ad;
            ad.load(new LoadParams(null));
        }

        /**
         * The same load; the listener decides whether the ad shows as soon as it is loaded.
         */
        public static void show(Activity activity, String placementId, IAdListener listener) {
            loadAd(activity, placementId, listener);
        }

        /**
         * True when a loaded interstitial was shown; each one shows once.
         */
        public static boolean tryShowAd(Activity activity) {
            if (sInterstitial == null || !sInterstitial.isAdReady()) {
                return false;
            }
            sInterstitial.show();
            return true;
        }

        public static boolean shouldShowAd(Activity activity) {
            return tryShowAd(activity);
        }

        public static boolean tryShowExitAd(Activity activity) {
            return tryShowAd(activity);
        }
    }

    public static class Companion extends AdShowPolicy {
    }
}
