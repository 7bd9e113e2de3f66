package com.mbridge.msdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Mintegral SDK (com.mbridge.msdk): load answers on the main thread with one Campaign for the
 * unit (an empty unit id fails); registered views report the impression and their clicks.
 */
public class MBNativeHandler {
    public final Map<String, Object> mProperties;
    public NativeListener.NativeAdListener mListener;

    public MBNativeHandler(Map<String, Object> properties, Context context) {
        this.mProperties = properties;
    }

    public static Map<String, Object> getNativeProperties(String placementId, String unitId) {
        Map<String, Object> map = new HashMap<>();
        map.put("placement_id", placementId);
        map.put("unit_id", unitId);
        return map;
    }

    public void setAdListener(NativeListener.NativeAdListener listener) {
        this.mListener = listener;
    }

    public void load() {
        final String unitId = (String) this.mProperties.get("unit_id");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(unitId)) {
                    mListener.onAdLoadError("unit id is empty");
                    return;
                }
                List<Campaign> campaigns = new ArrayList<>();
                campaigns.add(new Campaign(unitId));
                mListener.onAdLoaded(campaigns, 0);
            }
        });
    }

    public void registerView(View view, List<View> clickViews, final Campaign campaign) {
        for (View clickView : clickViews) {
            clickView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onAdClick(campaign);
                }
            });
        }
        // In this stub the impression is reported at once on every call, whether or not the view
        // is on screen; the real handler reports it when the ad is seen.
        this.mListener.onLoggingImpression(0);
    }

    public void registerView(View view, Campaign campaign) {
        registerView(view, Collections.singletonList(view), campaign);
    }
}
