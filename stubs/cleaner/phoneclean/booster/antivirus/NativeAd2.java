package cleaner.phoneclean.booster.antivirus;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.brivatix.ads.AdError;

/**
 * Stand-in for the San (Mads) ad SDK's ad of one unit id. load answers on the main thread, through
 * AdLoadAdapter: a plain placeholder for the unit, or PARAMETER_ERROR when the unit id is empty.
 */
public class NativeAd2 {
    public final Context mContext;
    public final String mUnitId;
    public AdEventListener adListener;
    public AdInteractionListener interactionListener;
    public AdResponse adResponse;

    public NativeAd2(Context context, String unitId) {
        this.mContext = context;
        this.mUnitId = unitId;
    }

    public void setLoadListener(AdEventListener listener) {
        this.adListener = listener;
    }

    public void setInteractionListener(AdInteractionListener listener) {
        this.interactionListener = listener;
    }

    public String getAdId() {
        return this.mUnitId;
    }

    public boolean isReady() {
        return this.adResponse != null;
    }

    public void load() {
        final AdListenerBase result = new AdLoadAdapter(this);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(mUnitId)) {
                    result.onFailure(AdError.PARAMETER_ERROR);
                    return;
                }
                adResponse = new AdResponse(null, new AdSource() {
                    @Override
                    public String getNetworkId() {
                        return "Mads";
                    }
                });
                result.onSuccess(adResponse);
            }
        });
    }

    public void destroy() {
        this.adResponse = null;
    }
}
