package cleaner.phoneclean.booster.antivirus;

import android.app.Activity;

import com.brivatix.ads.AdError;
import com.brivatix.ads.base.IAdListener;

/**
 * Listens to the interstitial a screen asks AdShowPolicy.show for: it shows as soon as it is
 * loaded, unless the screen is closing.
 */
public class AdLoadCallback implements IAdListener {
    public static final String TAG = "AdLoadCallback";
    public final Activity activity;

    public AdLoadCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(AdResponse response) {
        if (!this.activity.isFinishing()) {
            AdHelper.AdShowPolicy.tryShowAd(this.activity);
        }
    }

    @Override
    public void onAdLoadError(AdError error) {
        Logger.d(TAG, "#onAdLoadError " + error.getErrorCode() + " " + error.getErrorMessage());
    }

    @Override
    public void onAdAction(AdAction action) {
        Logger.d(TAG, "#onAdAction " + action);
    }
}
