package cleaner.phoneclean.booster.antivirus

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.talnero.cleanui.ad.AdViewModel
import com.talnero.cleanui.ad.BaseAdHelper

/**
 * A native ad card of one placement: requests the ad through the activity's AdViewModel and shows
 * it in the container, which stays hidden when none comes.
 */
class AdCardController(container: ViewGroup, activity: FragmentActivity, placementId: String) :
    BaseAdHelper(activity, placementId, container, AdHolder()) {

    override fun load(force: Boolean, loadCallback: ((Any) -> Unit)?, successCallback: (() -> Unit)?, failureCallback: (() -> Unit)?) {
        var loaded = false
        ViewModelProvider(activity)[AdViewModel::class.java].loadNativeAd(AdRequester(), activity, placementId, { _, ad ->
            loaded = true
            holder.bind(container, ad)
            loadCallback?.invoke(ad)
            successCallback?.invoke()
        }, {}, {
            if (!loaded) failureCallback?.invoke()
        })
    }
}
