/*
 * Initializes the San SDK for the AnyThink mediation layer and reports the outcome to the
 * mediation callback. The mIsInit flag makes repeated calls skip SanSdk.init. Adapters reach this
 * class through the lazily created singleton, which also supplies the network name and SDK version
 * they report.
 */
package com.talnero.cleanui.ad.topon.san;

import android.content.Context;

import cleaner.phoneclean.booster.antivirus.BeylaIdHelper;
import cleaner.phoneclean.booster.antivirus.BeylaIdProvider;
import cleaner.phoneclean.booster.antivirus.Logger;
import cleaner.phoneclean.booster.antivirus.SanConfig;
import cleaner.phoneclean.booster.antivirus.SanSdk;

import com.anythink.core.api.ATInitMediation;
import com.anythink.core.api.MediationInitCallback;

import java.util.Map;

public class SanAdInitManager extends ATInitMediation {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    public static volatile SanAdInitManager sInstance;
    /**
     * Set only after SanSdk.init returns, so an init that throws leaves it false and the next call
     * tries again.
     */
    public boolean mIsInit = false;

    @Override
    public String getNetworkName() {
        return "CustomSanSDK";
    }

    public static SanAdInitManager getInstance() {
        if (sInstance == null) {
            synchronized (SanAdInitManager.class) {
                if (sInstance == null) {
                    sInstance = new SanAdInitManager();
                }
            }
        }
        return sInstance;
    }
    @Override
    public String getNetworkVersion(){
        return SanSdk.getVersion();
    }

    /**
     * Form without a mediation callback; if init fails, the only trace is then the printed stack
     * trace.
     */
    public synchronized void initSDK(Context context, Map<String, Object> map) {
        initSDK(context, map, null);
    }
    @Override
    public void initSDK(Context context, Map<String, Object> map, MediationInitCallback mediationInitCallback) {
        Logger.info("anythink:SanADInit","initSDK() called with: context = ["+context+"], map = ["+map+"], mediationInitCallback = ["+mediationInitCallback+"]");
        try {
            if(!mIsInit){
                SanConfig.Builder builder = SanSdk.newConfigBuilder();
                builder.setBeylaIdProvider(new BeylaIdProvider() {
                    @Override
                    public void forceInitBeylaId() {

                    }

                    @Override
                    public String getBeylaId() {
                        return BeylaIdHelper.getBeylaId();
                    }
                });
                SanSdk.init(context,builder.build());
                mIsInit = true;
            }
            // Success is reported on every call, including calls where the SDK was already
            // initialized.
            if (mediationInitCallback != null) {
                mediationInitCallback.onSuccess();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            if (mediationInitCallback != null) {
                // The message may be null if the throwable carried none.
                mediationInitCallback.onFail(e.getMessage());
            }
        }
    }
}
