/*
 * Starts the Pangle SDK and reports the result to queued InitListener callbacks, while keeping
 * start attempts from overlapping. initialize queues the listener and answers at once with success
 * if the SDK or this helper already reports success. Otherwise the initializing flag lets only one
 * caller at a time read the app id and call TTAdSdk.init. The SDK callback clears that flag and
 * drains the listeners with the outcome.
 */
package com.brivatix.mediation.helper;

import android.content.Context;
import android.text.TextUtils;

import cleaner.phoneclean.booster.antivirus.InitListener;
import cleaner.phoneclean.booster.antivirus.MetaDataReader;
import cleaner.phoneclean.booster.antivirus.SdkLog;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class PangleHelper {
    public static final List<InitListener> listeners = new CopyOnWriteArrayList<>();
    public static volatile boolean initialized = false;
    /**
     * This is true from the winning compareAndSet until the SDK callback or the missing-key path
     * resets it.
     */
    public static final AtomicBoolean initializing = new AtomicBoolean(false);

    public static void initialize(Context context) {
        initialize(context, null);
    }

    public static void initialize(Context context, InitListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
        // The SDK's own success state is checked as well as this helper's flag.
        if (TTAdSdk.isInitSuccess()) {
            dispatchInitFinished();
            return;
        }
        if (initialized) {
            dispatchInitFinished();
            return;
        }
        // A call made while an init runs only queues its listener; the running init tells it.
        if (!initializing.compareAndSet(false, true)) {
            return;
        }
        final String appKey = MetaDataReader.read(context, "Pangle");
        // A missing key fails every queued listener and clears initializing before throwing, so a
        // later call can retry.
        if (TextUtils.isEmpty(appKey)) {
            String errMsg = "No Pangle Key configured in your AndroidManifest.xml";
            initializing.set(false);
            dispatchInitFailed(errMsg);
            throw new IllegalArgumentException(errMsg);
        }
        SdkLog.info("PangleHelper", "#initialize" + " appKey:" + appKey);
        TTAdConfig config = new TTAdConfig.Builder()
                .appId(appKey)
                .supportMultiProcess(false)
                .build();
        TTAdSdk.init(context, config, new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                SdkLog.debug("PangleHelper", "#initialize success");
                notifyInitSuccess();
                setInitialized(true);
                initializing.set(false);
            }

            @Override
            public void fail(int code, String msg) {
                SdkLog.error("PangleHelper", "#initialize failed msg:" + msg);
                // initializing is cleared before notifying, so a listener that calls initialize
                // again can start a new attempt.
                initializing.set(false);
                notifyInitFail(msg);
            }
        });
    }

    public static void notifyInitSuccess() {
        dispatchInitFinished();
    }

    public static void notifyInitFail(String errMsg) {
        dispatchInitFailed(errMsg);
    }

    public static void dispatchInitFinished() {
        // The list is snapshotted and cleared before notifying, so each queued registration hears
        // one outcome and new ones wait for the next.
        ArrayList<InitListener> cache = new ArrayList<>(listeners);
        listeners.clear();
        for (InitListener listener : cache) {
            listener.onInitFinished();
        }
    }

    public static void dispatchInitFailed(String errMsg) {
        ArrayList<InitListener> cache = new ArrayList<>(listeners);
        listeners.clear();
        for (InitListener listener : cache) {
            listener.onInitFailed(errMsg);
        }
    }

    public static boolean setInitialized(boolean initialized) {
        // This returns the value it stored.
        PangleHelper.initialized = initialized;
        return initialized;
    }

    public static String getVersion() {
        return "4.5.0.0";
    }
}
