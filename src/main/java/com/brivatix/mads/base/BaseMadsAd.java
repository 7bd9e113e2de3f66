/*
 * A base for ads the Mads network serves itself. load first runs the parent's load with the given
 * params and then calls innerLoad. Here innerLoad only writes a debug log of the spot id, and a
 * subclass can override it.
 */
package com.brivatix.mads.base;

import android.content.Context;

import cleaner.phoneclean.booster.antivirus.BaseAd;
import cleaner.phoneclean.booster.antivirus.LoadParams;
import cleaner.phoneclean.booster.antivirus.Logger;

/**
 * An ad the Mads network serves itself: each load goes to innerLoad.
 */
public abstract class BaseMadsAd extends BaseAd {

    public BaseMadsAd(Context context, String spotId, LoadParams adInfo) {
        super(context, spotId, adInfo);
    }

    @Override
    public String getNetworkId() {
        return "Mads";
    }

    @Override
    public void load(LoadParams loadParams) {
        super.load(loadParams);
        innerLoad();
    }

    public void innerLoad() {
        Logger.d("Mads.BaseAd", "#innerLoad spotId:" + mSpotId);
    }
}
