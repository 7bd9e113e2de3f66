package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import cleaner.phoneclean.booster.antivirus.PlaceholderDialog;

import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

/**
 * Stand-in for the Mintegral SDK (com.mbridge.msdk): the interstitial loads on the main thread (an empty unit id
 * fails) and shows as a PlaceholderDialog.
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
        PlaceholderDialog.show(this.mContext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onAdClicked(mIds);
            }
        }, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mListener.onAdClose(mIds, new RewardInfo());
            }
        });
        this.mListener.onAdShow(this.mIds);
    }
}
