/*
 * Shared base for Pangle ad loaders. load hands the params to BaseAd, then posts SDK
 * initialization through PangleHelper as a UI callback. On success, doStartLoadAd is posted as a
 * plain Task rather than a UiCallback. On failure, a 5001 AdError carrying the SDK message is
 * reported. Subclasses can get an Activity context when one is tracked, and can map Pangle's
 * numeric error codes to shared AdError constants.
 */
package com.brivatix.mediation.loader;

import android.content.Context;

import cleaner.phoneclean.booster.antivirus.ActivityTracker;
import cleaner.phoneclean.booster.antivirus.BaseAd;
import cleaner.phoneclean.booster.antivirus.InitCallback;
import cleaner.phoneclean.booster.antivirus.LoadParams;
import cleaner.phoneclean.booster.antivirus.Task;
import cleaner.phoneclean.booster.antivirus.ThreadManager;

import com.brivatix.ads.AdError;
import com.brivatix.mediation.helper.PangleHelper;

public abstract class BasePangleAd extends BaseAd {

    public BasePangleAd(Context context, String spotId) {
        super(context, spotId, null);
    }

    @Override
    public String getTrackKey() {
        return null;
    }

    @Override
    public String getNetworkId() {
        return "Pangle";
    }

    @Override
    public void load(LoadParams loadParams) {
        super.load(loadParams);
        // Unlike the Mintegral base, initialization itself is started from a UI callback, while
        // the later load is posted as an ordinary Task.
        ThreadManager.getInstance().post(new Task.UiCallback() {
            @Override
            public void callBackOnUIThread() {
                PangleHelper.initialize(getContext(), new InitCallback() {
                    @Override
                    public void onInitFinished() {
                        loadAdInThread();
                    }

                    @Override
                    public void onInitFailed(String error) {
                        onAdLoadError(new AdError(5001, error));
                    }
                });
            }
        });

    }

    private void loadAdInThread() {
        ThreadManager.getInstance().post(new Task() {
            @Override
            public void execute() {
                doStartLoadAd();
            }
        });
    }

    public Context getActivityContext() {
        // Prefers the current Activity reported by ActivityTracker and falls back to the context
        // given at construction when none is tracked, so the result is never null unless
        // getContext is.
        Context context = ActivityTracker.getInstance().getCurrentActivity();
        if (context == null) {
            context = getContext();
        }
        return context;
    }


    public abstract void doStartLoadAd();

    /**
     * 广告渠道激活平台返回的错误码，后面根据错误码提出具体含义。
     */
    public AdError parseToSanError(int code, String message) {
        AdError adError;
        // Example: 20001 becomes NO_FILL, -2 becomes NETWORK_ERROR and 40019 becomes
        // UN_SUPPORT_TYPE_ERROR. The listed 4xxxx codes collapse to SERVER_ERROR, dropping the
        // message. Any other code, such as 40002, becomes a new 5001 error that keeps the SDK
        // message.
        switch (code) {
            case 20001:
                adError = AdError.NO_FILL;
                break;
            case -2:
                adError = AdError.NETWORK_ERROR;
                break;
            case 40001:
            case 40004:
            case 40007:
            case 40008:
            case 40016:
            case 40021:
            case 40022:
            case 40024:
            case 40025:
            case 40029:
                adError = AdError.SERVER_ERROR;
                break;

            case 40019:
                adError = AdError.UN_SUPPORT_TYPE_ERROR;
                break;
            default:
                adError = new AdError(5001, message);
                break;
        }
        return adError;
    }

    /**
     * Suffix that subclasses append to their load log lines; getLoadDuration comes from BaseAd.
     */
    public String getLoadDurationLog() {
        return ", duration:" + getLoadDuration();
    }
}
