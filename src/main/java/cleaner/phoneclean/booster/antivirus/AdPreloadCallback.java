package cleaner.phoneclean.booster.antivirus;

import android.app.Activity;

/**
 * Listens to an interstitial a screen loads for later (AdShowPolicy.loadAd): it waits for the
 * result page to show it.
 */
public class AdPreloadCallback extends AdLoadCallback {

    public AdPreloadCallback(Activity activity) {
        super(activity);
    }

    @Override
    public void onAdLoaded(AdResponse response) {
        Logger.d(TAG, "#onAdLoaded, kept for " + this.activity.getClass().getSimpleName());
    }
}
