package cleaner.phoneclean.booster.antivirus

import com.anythink.nativead.api.NativeAd

/** The callbacks of a plain preload (AdViewModel.loadAd): the ad only goes into the cache. */
object LoadedCallback : (Any, NativeAd) -> Unit {
    override fun invoke(placementId: Any, ad: NativeAd) {}
}

object ClickedCallback : () -> Unit {
    override fun invoke() {}
}

object CompletedCallback : () -> Unit {
    override fun invoke() {}
}
