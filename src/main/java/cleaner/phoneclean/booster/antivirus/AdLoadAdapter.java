/*
 * Bridges load results for one NativeAd2 to that ad's listener: success hands the ad itself to
 * onAdLoaded and failure passes the AdError on; with no listener set, the result is dropped.
 */
package cleaner.phoneclean.booster.antivirus;

import com.brivatix.ads.AdError;

public class AdLoadAdapter extends AdListenerBase {
    public final NativeAd2 ad;

    public AdLoadAdapter(NativeAd2 nativeAd) {
        this.ad = nativeAd;
    }

    @Override
    public void onSuccess(AdResponse adResponse) {
        if (this.ad.adListener != null) {
            this.ad.adListener.onAdLoaded(this.ad);
        }
    }

    @Override
    public void onFailure(AdError adError) {
        if (this.ad.adListener != null) {
            this.ad.adListener.onAdLoadError(adError);
        }
    }
}
