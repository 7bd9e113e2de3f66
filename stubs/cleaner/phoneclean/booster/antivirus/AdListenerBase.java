package cleaner.phoneclean.booster.antivirus;

import com.brivatix.ads.AdError;

/**
 * Stand-in for the San (Mads) ad SDK's internal load result callback.
 */
public abstract class AdListenerBase {
    public abstract void onSuccess(AdResponse adResponse);

    public abstract void onFailure(AdError adError);
}
