/*
 * Passes native-ad requests through to an AdRequester. The instance method forwards the load,
 * click and completion callbacks the caller supplies. The nested AdLoader instead supplies fixed
 * callback singletons, or passes a timeout in place of callbacks.
 */
package com.talnero.cleanui.ad;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import cleaner.phoneclean.booster.antivirus.AdRequester;
import cleaner.phoneclean.booster.antivirus.ClickedCallback;
import cleaner.phoneclean.booster.antivirus.CompletedCallback;
import cleaner.phoneclean.booster.antivirus.LoadedCallback;

import com.anythink.nativead.api.NativeAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AdViewModel extends ViewModel {
    /**
     * Shared AdLoader for callers that have no ViewModel instance; it holds no state of its own.
     */
    public static final AdLoader Companion = new AdLoader();

    public final void loadNativeAd(AdRequester loader, Context context, String placementId, Function2<Object, ? super NativeAd, Unit> onLoaded, Function0<Unit> onAdClicked, Function0<Unit> onAdCompleted) {
        loader.request(context, placementId, onLoaded, onAdClicked, onAdCompleted);
    }

    public static final class AdLoader {
        public AdLoader() {
        }

        /**
         * Uses the LoadedCallback, ClickedCallback and CompletedCallback singletons, so the caller
         * gets no per-request result back.
         */
        public final void loadAd(AdRequester loader, Context context, String placementId) {
            loader.request(context, placementId, LoadedCallback.INSTANCE, ClickedCallback.INSTANCE, CompletedCallback.INSTANCE);
        }

        public final void loadAdWithTimeout(AdRequester loader, Context context, String placementId, long timeoutMs) {
            // The timeout goes to the requester unchanged.
            loader.request(context, placementId, timeoutMs);
        }
    }
}
