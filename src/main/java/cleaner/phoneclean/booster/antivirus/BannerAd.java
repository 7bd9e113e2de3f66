/*
 * The view a banner ad is shown in, for adding to a layout.
 */
package cleaner.phoneclean.booster.antivirus;

import android.view.View;

public interface BannerAd {
    View getAdView();
}
