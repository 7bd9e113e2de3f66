package cleaner.phoneclean.booster.antivirus;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Stand-in for the San (Mads) ad SDK's interstitial: shows once, as a PlaceholderDialog.
 */
public class SanInterstitialAd extends NativeAd2 {

    public SanInterstitialAd(Context context, String unitId) {
        super(context, unitId);
    }

    public void show() {
        this.adResponse = null;
        PlaceholderDialog.show(this.mContext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interactionListener.onAdClicked();
            }
        }, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                interactionListener.onAdClosed(true);
            }
        });
        this.interactionListener.onAdImpression();
    }
}
