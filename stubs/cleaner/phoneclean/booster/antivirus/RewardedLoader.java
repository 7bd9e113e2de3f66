package cleaner.phoneclean.booster.antivirus;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.brivatix.ads.AdError;
import com.brivatix.ads.base.IAdListener;

/**
 * Stand-in for the San (Mads) ad SDK's rewarded loader: load answers on the main thread with a
 * placeholder for the ad info's spot id, or PARAMETER_ERROR when it is empty; the ad shows once,
 * as a PlaceholderDialog whose close completes the reward.
 */
public class RewardedLoader {
    public final Context mContext;
    public final LoadParams mAdInfo;
    public RewardedAdListener mListener;
    public ActionContext mAdData;

    public RewardedLoader(Context context, LoadParams adInfo) {
        this.mContext = context;
        this.mAdInfo = adInfo;
    }

    public void setListener(RewardedAdListener listener) {
        this.mListener = listener;
    }

    public void load() {
        final RewardedAdListener listener = this.mListener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(mAdInfo.mSpotId)) {
                    listener.onAdLoadError(AdError.PARAMETER_ERROR);
                    return;
                }
                mAdData = new ActionContext();
                listener.onAdLoaded();
            }
        });
    }

    public boolean isReady() {
        return this.mAdData != null;
    }

    public ActionContext getAdData() {
        return this.mAdData;
    }

    public void showAd() {
        final RewardedAdListener listener = this.mListener;
        this.mAdData = null;
        PlaceholderDialog.show(this.mContext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdAction(IAdListener.AdAction.AD_ACTION_CLICKED);
            }
        }, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listener.onAdAction(IAdListener.AdAction.AD_ACTION_COMPLETE);
                listener.onAdAction(IAdListener.AdAction.AD_ACTION_CLOSED);
            }
        });
        listener.onAdAction(IAdListener.AdAction.AD_ACTION_IMPRESSION);
    }

    public void release() {
        this.mAdData = null;
    }
}
