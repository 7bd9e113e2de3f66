package cleaner.phoneclean.booster.antivirus;

import android.view.View;

import com.brivatix.ads.AdError;

/**
 * Stand-in for the San (Mads) ad SDK's banner load callback.
 */
public interface BannerCallback {
    void onBannerFailed(AdError adError);

    void onBannerSuccess(View view);

    void onBannerClicked();
}
