/*
 * Wraps a RewardedLoader as a rewarded-format ad. innerLoad creates the loader on first use and
 * starts a load with a RewardedAdListener tied to this ad. isAdReady, show and getAdData all
 * consult that loader, and destroy releases it.
 */
package com.brivatix.mads.rewarded;

import android.content.Context;

import cleaner.phoneclean.booster.antivirus.ActionContext;
import cleaner.phoneclean.booster.antivirus.DebugLog;
import cleaner.phoneclean.booster.antivirus.MadsAdApi;
import cleaner.phoneclean.booster.antivirus.RewardedAdListener;
import cleaner.phoneclean.booster.antivirus.RewardedLoader;

import com.brivatix.ads.AdFormat;
import com.brivatix.mads.base.BaseMadsAd;

public class MadsRewardedAd extends BaseMadsAd implements MadsAdApi {
    public static final String TAG = "Mads.RewardedAd";
    public RewardedLoader mRewardedLoader;

    public MadsRewardedAd(Context context, String madsId) {
        super(context, madsId, null);
    }

    @Override
    public void innerLoad() {
        // The superclass step runs first. The loader is built once with the ad info and reused on
        // later loads, but each load installs a fresh listener before load is called.
        super.innerLoad();
        if (mRewardedLoader == null) {
            mRewardedLoader = new RewardedLoader(mContext, getAdInfo());
        }
        mRewardedLoader.setListener(new RewardedAdListener(this));
        mRewardedLoader.load();
        DebugLog.logd(TAG, "#innerLoad()");
    }

    @Override
    public boolean isAdReady() {
        // This is false until innerLoad has created a loader.
        return mRewardedLoader != null && mRewardedLoader.isReady();
    }

    @Override
    public void show() {
        DebugLog.logd(TAG, "#show()" + " isAdReady = " + isAdReady() + ", mSpotId = " + mSpotId);
        // When the ad is not ready, only the log line runs and nothing is shown.
        if (isAdReady()) {
            mRewardedLoader.showAd();
        }
    }

    @Override
    public ActionContext getAdData() {
        // This is null before the first innerLoad.
        return mRewardedLoader != null ? mRewardedLoader.getAdData() : null;
    }

    @Override
    public void destroy() {
        if (mRewardedLoader != null) {
            mRewardedLoader.release();
        }
    }

    @Override
    public AdFormat getAdFormat() {
        return AdFormat.REWARDED_AD;
    }
}
