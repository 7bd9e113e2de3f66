package com.mbridge.msdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.mbridge.msdk.out.SDKInitStatusListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Mintegral SDK (com.mbridge.msdk): init answers on the main thread at once, and fails when the
 * app id or key is empty; no network.
 */
public class MBridgeSDK {
    public int mConsentStatus;

    public Map<String, String> getMBConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<>();
        map.put("appId", appId);
        map.put("appKey", appKey);
        return map;
    }

    public void setConsentStatus(Context context, int status) {
        this.mConsentStatus = status;
    }

    public void init(final Map<String, String> config, Context context, final SDKInitStatusListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(config.get("appId")) || TextUtils.isEmpty(config.get("appKey"))) {
                    listener.onInitFail("app id or key is empty");
                } else {
                    listener.onInitSuccess();
                }
            }
        });
    }
}
