/*
 * Starts the Mintegral SDK and reports the outcome to queued InitListener callbacks. initialize
 * queues the caller's listener and answers at once if an earlier init succeeded or the context is
 * null. Otherwise it runs initMIntegralSdk directly on the main thread, or through a UiThreadTask
 * callback posted to TaskDispatcher from other threads. initMIntegralSdk reads an appKey_appId
 * pair from manifest meta-data, sets consent and calls the SDK, whose callback updates the
 * initialized flag and drains the listeners. Every dispatch empties the shared list, so each
 * queued registration is told at most once.
 */
package com.brivatix.mediation.helper;

import android.content.Context;
import android.content.res.Resources;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import cleaner.phoneclean.booster.antivirus.ConsentHelper;
import cleaner.phoneclean.booster.antivirus.InitListener;
import cleaner.phoneclean.booster.antivirus.MetaDataReader;
import cleaner.phoneclean.booster.antivirus.SdkLog;
import cleaner.phoneclean.booster.antivirus.TaskDispatcher;
import cleaner.phoneclean.booster.antivirus.UiThreadTask;

import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.out.SDKInitStatusListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class MintegralHelper {
    /**
     * A copy-on-write list, so adds from any thread can overlap a dispatch taking its snapshot.
     */
    public static final List<InitListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * This becomes true in the SDK success callback; a failure leaves it false, so a later
     * initialize call tries again.
     */
    public static volatile boolean initialized = false;

    public static void initialize(Context context) {
        initialize(context, null);
    }

    public static void initialize(final Context context, InitListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
        if (initialized) {
            // Once initialized, this caller and any others still queued are answered with success
            // straight away.
            dispatchInitFinished();
            return;
        }
        // A null context fails every queued listener, not only this caller's.
        if (context == null) {
            String errMsg = "initialize MIntegralAds return: context is null";
            SdkLog.warn("MintegralHelper", errMsg);
            dispatchInitFailed(errMsg);
            return;
        }

        if (Looper.myLooper() == Looper.getMainLooper()) {
            initMIntegralSdk(context);
        } else {
            TaskDispatcher.getInstance().post(new UiThreadTask.Callback() {
                @Override
                public void callBackOnUIThread() {
                    startInit(context);
                }
            });
        }
    }

    public static void notifyInitSuccess() {
        dispatchInitFinished();
    }

    public static void notifyInitFail(String errMsg) {
        dispatchInitFailed(errMsg);
    }

    public static void dispatchInitFinished() {
        // The list is snapshotted and cleared before notifying, so a listener that calls
        // initialize from its callback is queued for a later outcome rather than picked up by this
        // loop.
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

    public static void startInit(Context context) {
        initMIntegralSdk(context);
    }

    /**
     * Initializes the Mintegral SDK using your Mintegral App Key/ID.
     */
    public static void initMIntegralSdk(Context context) {
        // An empty or missing meta-data value makes readAppKeyAndId throw
        // IllegalArgumentException, which leaves this method with no listener told. A value that
        // does not split into exactly two parts returns an empty array and takes the failure
        // branch below.
        String[] appKeyAndId = readAppKeyAndId(context);

        // Missing or malformed meta-data entry in the Manifest.
        if (appKeyAndId.length != 2) {
            SdkLog.warn("MintegralHelper", "initializeMIntegralAds return: fetch app key and id fail!");
            dispatchInitFailed("initializeMIntegralAds return: fetch app key and id fail!");
            return;
        }
        SdkLog.warn("MintegralHelper", "initialize ...");
        // The start time is captured so the success log can report the init duration in
        // milliseconds.
        final long startTime = System.currentTimeMillis();
        final String appKey = appKeyAndId[0];
        final String appId = appKeyAndId[1];
        SdkLog.info("MintegralHelper", "appId = " + appId + "  appKey = " + appKey);
        MBridgeSDK sdk = MBridgeSDKFactory.getMBridgeSDK();
        // The SDK receives the id first and then the key, the reverse of their order in the
        // meta-data value.
        Map<String, String> map = sdk.getMBConfigurationMap(appId, appKey);
        // Consent is passed as 1 when granted and 0 otherwise, and it is set before init is
        // called.
        int consent = ConsentHelper.isConsentGranted() ? 1 : 0;
        sdk.setConsentStatus(context, consent);
        sdk.init(map, context, new SDKInitStatusListener() {
            @Override
            public void onInitFail(String errorMsg) {
                SdkLog.warn("MintegralHelper", "initialize fail:" + errorMsg);
                // Failure leaves initialized false, so the next initialize call starts a fresh
                // attempt.
                notifyInitFail(errorMsg);
            }

            @Override
            public void onInitSuccess() {
                SdkLog.debug("MintegralHelper", "initialize success \uff0cduration: " + (System.currentTimeMillis() - startTime));
                // The flag is set before listeners run, so an initialize call made from their
                // callbacks returns at once with success.
                setInitialized(true);
                notifyInitSuccess();
            }
        });
    }

    /**
     * A convenience method to convert a dip value to px (refer to the screen density)
     *
     * @param dipValue dip value
     * @return px value
     */
    public static int dip2px(float dipValue) {
        // This uses the system display density rather than an app context. For example, 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28.0, cast to 28 px; the added 0.5 rounds positive
        // values to the nearest integer.
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    public static String[] readAppKeyAndId(Context context) {
        String appKeyId = MetaDataReader.read(context, "Mintegral");
        if (TextUtils.isEmpty(appKeyId)) {
            throw new IllegalArgumentException("No MIntegral Key configured in your AndroidManifest.xml");
        }

        // The meta-data value has the form <appKey>_<appId>.
        String[] appKeyAndIds = appKeyId.split("_");
        // For example, "abc_123" gives key "abc" and id "123". "abc" and "abc_" both give a single
        // part, and "a_b_c" gives three, so each of these fails and becomes an empty array.
        if (appKeyAndIds.length != 2) {
            Log.e("MintegralHelper", "Init MIntegral sdk find MIntegral pubId error, please check <meta-data com.brivatix.key.Mintegral> in Manifest");
            appKeyAndIds = new String[0];
        }
        return appKeyAndIds;
    }

    public static boolean setInitialized(boolean initialized) {
        // This returns the value it stored.
        MintegralHelper.initialized = initialized;
        return initialized;
    }

    public static String getVersion() {
        return "16.1.91.1";
    }
}
