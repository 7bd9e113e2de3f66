package cleaner.phoneclean.booster.antivirus;

import com.brivatix.ads.AdError;

/**
 * Stand-in for the San (Mads) ad SDK's load listener.
 */
public interface AdEventListener {
    void onAdLoaded(NativeAd2 ad);

    void onAdLoadError(AdError adError);
}
