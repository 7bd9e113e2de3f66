/*
 * The five-argument request is the only path to the network, and it reports each stage to
 * AdStatsReporter: the request, load success or failure with its start time, impressions and
 * clicks. The timed overload only adds a check inside its onLoaded.
 */
package cleaner.phoneclean.booster.antivirus

import android.content.Context
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeEventListener
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.NativeAd

/**
 * Requests AnyThink native ads. A loaded ad goes into AdManager's cache under its placement id,
 * then to onLoaded; onCompleted follows every request, loaded or not.
 */
class AdRequester {

    fun request(context: Context, placementId: String, onLoaded: (Any, NativeAd) -> Unit, onClicked: () -> Unit, onCompleted: () -> Unit) {
        // Taken before the request so the success and failure reports can measure load time from
        // it.
        val start = System.currentTimeMillis()
        AdStatsReporter.INSTANCE.reportToponAdRequest(placementId)
        // Declared before it is assigned so the listener object below can refer to the ATNative it
        // is passed to. The listener only reads it once a load finishes, which is after the
        // assignment.
        lateinit var atNative: ATNative
        atNative = ATNative(context, placementId, object : ATNativeNetworkListener {
            override fun onNativeAdLoaded() {
                val ad = atNative.nativeAd
                AdManager.Companion.ads[placementId] = ad
                ad.setNativeEventListener(object : ATNativeEventListener {
                    override fun onAdImpressed() = AdStatsReporter.INSTANCE.reportAdShow(ad.adInfo)

                    override fun onAdClicked() {
                        AdStatsReporter.INSTANCE.reportAdClick(ad.adInfo)
                        onClicked()
                    }
                })
                AdStatsReporter.INSTANCE.reportAdLoadSuccess(ad.adInfo, start)
                onLoaded(placementId, ad)
                onCompleted()
            }

            override fun onNativeAdLoadFail(error: AdError) {
                AdStatsReporter.INSTANCE.reportAdLoadFailure(placementId, error, start)
                onCompleted()
            }
        })
        atNative.makeAdRequest()
    }

    /**
     * A preload that waits timeoutMs at most: an ad that comes later is destroyed, not kept.
     */
    fun request(context: Context, placementId: String, timeoutMs: Long) {
        val deadline = System.currentTimeMillis() + timeoutMs
        // The ad is already in the cache by the time this runs, so it is removed before being
        // destroyed. Example: with timeoutMs 3000, an ad arriving 3500 ms later is dropped. One
        // arriving exactly at the deadline is kept, because the test is strictly greater.
        request(context, placementId, { _, ad ->
            if (System.currentTimeMillis() > deadline) {
                AdManager.Companion.ads.remove(placementId)
                ad.destory()
            }
        }, ClickedCallback, CompletedCallback)
    }
}
