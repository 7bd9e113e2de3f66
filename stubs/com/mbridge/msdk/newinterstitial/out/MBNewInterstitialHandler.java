package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.mbridge.msdk.out.MBridgeIds;

/**
 * Stand-in for the Mintegral SDK (com.mbridge.msdk): the interstitial loads on the main thread (an empty unit id
 * fails) and shows in an activity of its own, MBNewInterstitialActivity.
 */
public class MBNewInterstitialHandler {
    public final Context mContext;
    public final MBridgeIds mIds;
    public NewInterstitialListener mListener;

    public MBNewInterstitialHandler(Context context, String placementId, String unitId) {
        this.mContext = context;
        this.mIds = new MBridgeIds(placementId, unitId);
    }

    public void setInterstitialVideoListener(NewInterstitialListener listener) {
        this.mListener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(mIds.unitId)) {
                    mListener.onResourceLoadFail(mIds, "unit id is empty");
                    return;
                }
                mListener.onLoadCampaignSuccess(mIds);
                mListener.onResourceLoadSuccess(mIds);
            }
        });
    }

    public void show() {
        MBNewInterstitialActivity.sHandler = this;
        this.mContext.startActivity(new Intent(this.mContext, MBNewInterstitialActivity.class));
        // Here onAdShow fires right after the activity is requested, even without a successful
        // load; the real handler shows only a loaded ad.
        this.mListener.onAdShow(this.mIds);
    }
}
