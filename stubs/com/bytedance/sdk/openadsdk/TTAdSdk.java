package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk): init answers on the main thread at
 * once, and fails when the app id is empty; no network.
 */
public class TTAdSdk {
    public static volatile boolean sInitSuccess;

    public static boolean isInitSuccess() {
        return sInitSuccess;
    }

    public static void init(Context context, final TTAdConfig config, final InitCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(config.appId)) {
                    callback.fail(4000, "app id is empty");
                    return;
                }
                sInitSuccess = true;
                callback.success();
            }
        });
    }

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }
}
