/*
 * Base for ad helpers tied to one screen. Construction hides the ad container and registers the
 * helper as an observer of the activity's lifecycle. Subclasses override load, which does nothing
 * here.
 */
package com.talnero.cleanui.ad

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver
import cleaner.phoneclean.booster.antivirus.AdHolder
import cleaner.phoneclean.booster.antivirus.ViewUtils

open class BaseAdHelper(val activity: FragmentActivity, val placementId: String, val container: ViewGroup, val holder: AdHolder) : LifecycleObserver {

    /**
     * The container starts hidden, and the helper observes the given activity's lifecycle from
     * construction on.
     */
    init {
        ViewUtils.setVisible(container,false)
        activity.lifecycle.addObserver(this)
    }

    /**
     * JvmOverloads gives Java callers overloads that leave out trailing arguments, which then take
     * their defaults.
     */
    @JvmOverloads
    open fun load(
        force: Boolean = false,
        loadCallback: ((Any) -> Unit)? = null,
        successCallback: (() -> Unit)? = null,
        failureCallback: (() -> Unit)? = null
    ) {}
    
}
