/*
 * Shared base for Mintegral ad loaders. load first passes the params to BaseAd, then initializes
 * the Mintegral SDK through MintegralHelper. Only after initialization succeeds does it post
 * doStartLoadAd to the UI thread, where each subclass builds and loads its own SDK object. A
 * failed initialization is reported as a 5001 AdError carrying the SDK message. The spot id is
 * split on '-' into a placement id and a unit id, which subclasses pass to the SDK.
 */
package com.brivatix.mediation.loader;

import android.content.Context;
import android.text.TextUtils;

import cleaner.phoneclean.booster.antivirus.BaseAd;
import cleaner.phoneclean.booster.antivirus.InitCallback;
import cleaner.phoneclean.booster.antivirus.LoadParams;
import cleaner.phoneclean.booster.antivirus.Logger;
import cleaner.phoneclean.booster.antivirus.Task;
import cleaner.phoneclean.booster.antivirus.ThreadManager;

import com.brivatix.ads.AdError;
import com.brivatix.mediation.helper.MintegralHelper;

public abstract class BaseMintegralAd extends BaseAd {
    public static final String TAG = "MintegralAd.Base";

    public BaseMintegralAd(Context context, String spotId) {
        super(context, spotId, null);
    }

    @Override
    public String getTrackKey() {
        return null;
    }

    @Override
    public String getNetworkId() {
        return "MobVista";
    }

    @Override
    public void load(LoadParams loadParams) {
        // The base load runs before initialization starts, so it has run before any init callback
        // can call onAdLoadError or lead to doStartLoadAd.
        super.load(loadParams);
        MintegralHelper.initialize(getContext(), new InitCallback() {
            @Override
            public void onInitFinished() {
                loadInMainThread();
            }

            @Override
            public void onInitFailed(String error) {
                onAdLoadError(new AdError(5001, error));
            }
        });
    }

    private void loadInMainThread() {
        // Subclasses create SDK views and handlers in doStartLoadAd, so the call is moved onto the
        // UI thread whatever thread the init callback arrives on.
        ThreadManager.getInstance().post(new Task.UiCallback() {
            @Override
            public void callBackOnUIThread() {
                doStartLoadAd();
            }
        });
    }

    public abstract void doStartLoadAd();

    /**
     * The spot id has the form "placementId-unitId".
     */
    public String getRealPlacementId(String spotId) {
        // Example: "123-456" yields "123", and so does "123-". "-456" yields an empty first part.
        // A value with no dash, a null value or an empty value yields "" and a debug log.
        if (!TextUtils.isEmpty(spotId) && spotId.contains("-")) {
            return spotId.split("-")[0];
        }
        Logger.d(TAG, "#getRealPlacementId parse fail, placementId=" + spotId);
        return "";
    }

    public String getUnitId(String spotId) {
        if (!TextUtils.isEmpty(spotId) && spotId.contains("-")) {
            String[] suffix = spotId.split("-");
            // String.split drops trailing empty strings, so "123-" gives a one-element array and
            // lands here instead of throwing on index 1.
            if (suffix.length < 2) {
                Logger.d(TAG, "#getUnitId parse fail, placementId=" + spotId);
                return "";
            }
            return suffix[1];
        }
        Logger.d(TAG, "#getUnitId parse fail, placementId=" + spotId);
        return "";
    }

    /**
     * Static form of the init-failure error: every Mintegral string error maps to code 5001, with
     * the message passed through unchanged.
     */
    public static AdError parseToSanError(String msg) {
        return new AdError(5001, msg);
    }

    public String getLoadDurationLog() {
        return ", duration:" + getLoadDuration();
    }

}
