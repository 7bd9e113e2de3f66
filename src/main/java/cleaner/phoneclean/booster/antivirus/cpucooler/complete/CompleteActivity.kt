/*
 * Shows the result screen after a cleaning or cooling task. It reads the intent extras, puts a
 * CompleteOverFragment animation in one container and a CompleteFeedFragment in the ad container,
 * and waits for the animation fragment to call onCompleteCleanAnimation. That callback either
 * slides the feed in at once or, when AdHelper's policy says an ad should show, sets isShowAd so
 * that the next onResume does the reveal. The isClose and isShowAd flags are one-shot: onResume
 * clears each one before acting on it. initData must run before the page report in onCreate,
 * because it is what sets fromSource.
 */
package cleaner.phoneclean.booster.antivirus.cpucooler.complete

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import cleaner.phoneclean.booster.antivirus.AdHelper
import cleaner.phoneclean.booster.antivirus.AdManager
import cleaner.phoneclean.booster.antivirus.AdPlacements
import cleaner.phoneclean.booster.antivirus.CompleteAnimListener
import cleaner.phoneclean.booster.antivirus.EventNotifier
import cleaner.phoneclean.booster.antivirus.R
import cleaner.phoneclean.booster.antivirus.RouteNavigator

import com.talnero.base.activity.BaseTitleActivity

@SuppressLint("ModuleApiLint")
class CompleteActivity :
    BaseTitleActivity(),
    CompleteOverFragment.CompleteListener {

    /**
     * Intent extra keys that callers must use to pass the icon, text, source, title and size to
     * this screen.
     */
    companion object {
        const val KEY_ICON_ID = "iconId"
        const val KEY_OPTIMIZE_TEXT = "optimizeText"
        const val KEY_FROM_SOURCE = "fromSource"
        const val KEY_COMPLETE_TITLE_TEXT = "titleText"
        const val KEY_COMPLETE_SIZE = "size"
    }

    var mTitleBar: View? = null
    private var mFeedFragment: Fragment? = null
    private var mAnimFragment: CompleteOverFragment? = null
    /**
     * Stored from the animation callback and replayed by onResume when an ad delayed the reveal.
     */
    private var isComplete: Boolean = false

    private var iconId: Int = 0
    private var optimizeText: String? = null
    var fromSource: String? = null
    private var title: String? = null
    private var size = 0

    /**
     * One-shot flags read and cleared by onResume: isClose finishes the activity, and isShowAd
     * runs the delayed feed reveal.
     */
    private var isClose = false
    private var isShowAd = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.clean_activity_complete)

        initView()
        initData()
        // Only these two sources report a page; any other fromSource, including null, reports
        // nothing.
        if (fromSource == "NotifyPage") {
            RouteNavigator.reportPage("/notify/notifyresult/animation")
        } else if (fromSource == "cpuPage") {
            RouteNavigator.reportPage("/cpu/cpucooler/animation")
        }
    }

    private fun initData() {
        val intent = intent
        if (intent != null) {
            // Missing extras fall back to 0 for the ints and null for the strings, and those
            // values then go to both fragments.
            iconId = intent.getIntExtra(KEY_ICON_ID, 0)
            optimizeText = intent.getStringExtra(KEY_OPTIMIZE_TEXT)
            fromSource = intent.getStringExtra(KEY_FROM_SOURCE)
            title = intent.getStringExtra(KEY_COMPLETE_TITLE_TEXT)
            size = intent.getIntExtra(KEY_COMPLETE_SIZE, 0)
            setTitleText(title)
            val fragmentManager = supportFragmentManager

            // Reuses a fragment the FragmentManager already holds in the container, for example
            // after recreation; only a newly created one is added and given this activity as its
            // listener.
            mAnimFragment =
                fragmentManager.findFragmentById(R.id.container_complete_over) as CompleteOverFragment?
            if (mAnimFragment == null) {
                mAnimFragment =
                    CompleteOverFragment.newInstance(iconId, optimizeText, fromSource) as CompleteOverFragment
                fragmentManager.beginTransaction().add(R.id.container_complete_over, (mAnimFragment)!!).commit()
                (mAnimFragment)!!.setListener(this)
            }
            // Passing false attaches the feed fragment but leaves the container's visibility
            // alone, so the feed stays as the layout sets it until onRealCompleteCleanAnim shows
            // it.
            showAnalyzeFeedView(fragmentManager, false)
        }
    }

    private fun initView() {
        mTitleBar = findViewById(R.id.common_titlebar)
        mTitleBar?.setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent))
    }

    /**
     * Reveals the feed with a slide-in animation and sends a "cpu_cooler_app"/"clean_app" event;
     * it does nothing when passed true.
     */
    private fun onRealCompleteCleanAnim(isComplete: Boolean) {
        if (isComplete) return
        EventNotifier.getInstance().notifyListeners("cpu_cooler_app", "clean_app")

        // load and  appear feed animation
        val feedLoadAnim: Animation = AnimationUtils.loadAnimation(this@CompleteActivity, R.anim.slide_bottom_in)
        feedLoadAnim.setAnimationListener(CompleteAnimListener(this@CompleteActivity))

        val feedView = findViewById<View>(R.id.fragment_ad_container)!!
        feedView.animation = feedLoadAnim
        // The animation is started before the view is made visible, so the first visible frame is
        // already part of the slide-in.
        feedLoadAnim.startNow()
        feedView.visibility = View.VISIBLE
    }

    /**
     * When an ad was shown, the activity resumes on return and runs the delayed reveal with the
     * stored isComplete; otherwise a pending close finishes the screen.
     */
    override fun onResume() {
        super.onResume()
        if (isShowAd) {
            isShowAd = false
            onRealCompleteCleanAnim(isComplete)
        } else if (isClose) {
            isClose = false
            finish()
        }
    }

    /**
     * Adds the feed fragment only if the container is empty; isShowFlag also resets the title and
     * makes the container visible.
     */
    private fun showAnalyzeFeedView(fragmentManager: FragmentManager, isShowFlag: Boolean) {
        mFeedFragment = fragmentManager.findFragmentById(R.id.fragment_ad_container)
        if (mFeedFragment == null) {
            mFeedFragment = CompleteFeedFragment.newInstance(fromSource, size)
            fragmentManager.beginTransaction().add(R.id.fragment_ad_container, (mFeedFragment)!!).commit()
        }
        if (isShowFlag) {
            setTitleText(title)
            val feedView = findViewById<View>(R.id.fragment_ad_container)!!
            feedView.visibility = View.VISIBLE
        }
    }

    override fun navColor(): Int {
        return resources.getColor(R.color.colorAccent)
    }

    /**
     * Returns the color resource id, while navColor returns the resolved color value.
     */
    override fun getPrimaryDarkColor(): Int {
        return R.color.colorAccent
    }

    override fun onLeftButtonClick() {
        finish()
        isClose = true
    }

    override fun onRightButtonClick() {}

    override fun getFeatureId() = "CompleteActivity"

    /**
     * Callback from CompleteOverFragment; when no ad is due, the feed appears now, otherwise
     * isShowAd defers it to onResume.
     */
    override fun onCompleteCleanAnimation(isComplete: Boolean) {
        this.isComplete = isComplete
        if (!AdHelper.AdShowPolicy.shouldShowAd(this)) {
            onRealCompleteCleanAnim(isComplete)
        } else {
            isShowAd = true
        }
    }

    /**
     * Destroys the cached native ad for the CPU result placement, if one exists, when the screen
     * goes away.
     */
    override fun onDestroy() {
        super.onDestroy()
        val nativeAd = AdManager.NativeAdCache.getInstance().getNativeAd(AdPlacements.getPosId("NATIVE_CPU_RESULT_POS"))
        nativeAd?.destory()
    }
}
