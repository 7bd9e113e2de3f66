package cleaner.phoneclean.booster.antivirus;

import android.content.Context;

import com.brivatix.ads.AdError;
import com.brivatix.ads.AdFormat;
import com.brivatix.ads.base.IAdListener;

/**
 * An ad of one spot id. load keeps the load's params as the ad's info; the network's loader then
 * reports the result and what the user does with the ad, and this hands each on to the listener.
 */
public abstract class BaseAd implements AdSource {
    public final Context mContext;
    public final String mSpotId;
    public LoadParams mAdInfo;
    public IAdListener mAdListener;
    public long mStartLoadTime;

    public BaseAd(Context context, String spotId, LoadParams adInfo) {
        this.mContext = context;
        this.mSpotId = spotId;
        this.mAdInfo = adInfo;
    }

    public Context getContext() {
        return this.mContext;
    }

    public String getSpotId() {
        return this.mSpotId;
    }

    public LoadParams getAdInfo() {
        return this.mAdInfo;
    }

    public long getLoadDuration() {
        return System.currentTimeMillis() - this.mStartLoadTime;
    }

    public String getTrackKey() {
        return null;
    }

    public abstract AdFormat getAdFormat();

    public abstract boolean isAdReady();

    public void setAdListener(IAdListener listener) {
        this.mAdListener = listener;
    }

    public void load(LoadParams loadParams) {
        loadParams.mSpotId = this.mSpotId;
        this.mAdInfo = loadParams;
        this.mStartLoadTime = System.currentTimeMillis();
    }

    public void onAdLoaded(AdResponse response) {
        if (this.mAdListener != null) {
            this.mAdListener.onAdLoaded(response);
        }
    }

    public void onAdLoadError(AdError error) {
        if (this.mAdListener != null) {
            this.mAdListener.onAdLoadError(error);
        }
    }

    public void notifyAdAction(IAdListener.AdAction action) {
        if (this.mAdListener != null) {
            this.mAdListener.onAdAction(action);
        }
    }

    public void destroy() {
        this.mAdListener = null;
    }
}
