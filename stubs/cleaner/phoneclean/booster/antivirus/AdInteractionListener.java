package cleaner.phoneclean.booster.antivirus;

import com.brivatix.ads.AdError;

/**
 * Stand-in for the San (Mads) ad SDK's listener of what the user does with an ad.
 */
public interface AdInteractionListener {
    void onAdImpression();

    void onAdImpressionError(AdError adError);

    void onAdCompleted();

    void onAdClicked();

    void onAdClosed(boolean isUserAction);
}
