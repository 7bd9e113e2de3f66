/*
 * Forwards a rewarded ad loader's three events (loaded, load error, ad action) to the ad object.
 */
package cleaner.phoneclean.booster.antivirus;

import com.brivatix.ads.AdError;
import com.brivatix.ads.base.IAdListener;
import com.brivatix.mads.rewarded.MadsRewardedAd;

/**
 * Hands what a RewardedLoader reports on to its MadsRewardedAd.
 */
public class RewardedAdListener {
    public final MadsRewardedAd ad;

    public RewardedAdListener(MadsRewardedAd ad) {
        this.ad = ad;
    }

    public void onAdLoaded() {
        // On load, the ad is wrapped together with its ad info in an AdResponse and passed back to
        // the same ad.
        this.ad.onAdLoaded(new AdResponse(this.ad.getAdInfo(), this.ad));
    }

    public void onAdLoadError(AdError error) {
        this.ad.onAdLoadError(error);
    }

    public void onAdAction(IAdListener.AdAction action) {
        this.ad.notifyAdAction(action);
    }
}
