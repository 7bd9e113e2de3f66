/*
 * Runs the junk-scan screen. onCreate binds the views, registers a ScanJunkPageScanCallback with
 * the shared JunkScanManager and schedules a ScanJunkPageTimeoutTask. The first onResume starts
 * the Lottie animation and a ProgressRunnable. jumpPage opens CleanGuidePageActivity and finishes
 * this screen. The callback, timeout and animation helpers are each given this activity, and the
 * isStop and isJump flags let a jump that arrives while the screen is stopped wait until the next
 * onResume.
 */
package cleaner.phoneclean.booster.antivirus.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import cleaner.phoneclean.booster.antivirus.AnimStartCallback
import cleaner.phoneclean.booster.antivirus.JunkScanManager
import cleaner.phoneclean.booster.antivirus.BaseMainActivity
import cleaner.phoneclean.booster.antivirus.FeatureFlags
import cleaner.phoneclean.booster.antivirus.LottieLoader
import cleaner.phoneclean.booster.antivirus.ProgressRunnable
import cleaner.phoneclean.booster.antivirus.R
import cleaner.phoneclean.booster.antivirus.JunkScanUiCallback
import cleaner.phoneclean.booster.antivirus.ScanJunkPageScanCallback
import cleaner.phoneclean.booster.antivirus.ScanJunkPageTimeoutTask
import cleaner.phoneclean.booster.antivirus.SizeFormatter
import com.airbnb.lottie.LottieAnimationView
import kotlin.jvm.internal.Ref

@SuppressLint("ModuleApiLint")
class ScanJunkPageActivity : BaseMainActivity() {

    /**
     * Captures the singleton when the activity is constructed; the same instance registers the
     * callback in scanJunk and removes it in onDestroy.
     */
    private var cleanManagerProxy = JunkScanManager.instance
    var handler: Handler? = null
    var isJump: Boolean = false
    /**
     * 120000 ms is two minutes. After that ScanJunkPageTimeoutTask runs whether or not the scan has
     * finished.
     */
    private val SCAN_TIME_OUT_MS = 120000L
    var isTimeEnd: Boolean = false
    /**
     * isScanEnd and totalSize are read only by jumpPage, and nothing in this class writes them
     * after initialization.
     */
    var isScanEnd: Boolean = false
    var totalSize: Long = 0
    private var isStop = false
    private var mScanCallback: JunkScanUiCallback? = null
    private var lottieScanView: LottieAnimationView? = null
    var tvScanProgress: TextView? = null
    var tvScanDesc: TextView? = null
    /**
     * Makes the animation start on the first onResume rather than in onCreate, and only once per
     * activity instance.
     */
    private var isFirstAnim = true

    override fun getFeatureId(): String {
        return ""
    }

    override fun getFeatureName(): String {
        return "ScanJunkPageActivity"
    }

    private fun initData() {
        FeatureFlags.INSTANCE.setJunkScan(true)
        scanJunk()
        val handler = Handler(Looper.getMainLooper())
        // Posted on the main looper, so the timeout task runs on the UI thread.
        handler.postDelayed(ScanJunkPageTimeoutTask(this), SCAN_TIME_OUT_MS)
    }

    private fun initView() {
        lottieScanView = findViewById(R.id.lottie_scan)
        tvScanDesc = findViewById(R.id.tv_desc)
        tvScanProgress = findViewById(R.id.tv_progress)
        // Fades the progress text in to full opacity over 1000 ms.
        tvScanProgress?.animate()?.alpha(1f)?.setDuration(1000)?.start()
    }

    fun jumpPage() {
        // isJump is set before the stop check so that onResume can retry the jump.
        isJump = true
        // While the activity is stopped, no navigation or finish happens here; the next onResume
        // sees isJump and calls this method again.
        if (isStop) {
            return
        }
        lottieScanView?.cancelAnimation()
        // The threshold is 52,428,800 bytes. A finished scan of 60 MiB opens the guide with mode
        // 2, while an unfinished scan or a finished one of 10 MiB opens it with mode 1.
        if (isScanEnd && totalSize > 50 * 1024 * 1024) {
            CleanGuidePageActivity.Companion().start(this, 2, SizeFormatter.format(totalSize))
            finish()
        } else {
            CleanGuidePageActivity.Companion().start(this, 1, SizeFormatter.format(totalSize))
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_junk_page)
        initView()
        initData()
    }

    override fun onResume() {
        super.onResume()
        // On the first resume the flag is cleared first, so any later resume skips this block.
        if (isFirstAnim) {
            isFirstAnim = false
            startAnim()
        }
        if (isStop) {
            isStop = false
            if (isJump) {
                jumpPage()
            } else if (Build.MODEL == "2106118C" && Build.BRAND.equals("xiaomi", true)) {
                lottieScanView?.cancelAnimation()
                startAnim()
            }
        }
    }

    private fun scanJunk() {
        val callback = ScanJunkPageScanCallback(this)
        mScanCallback = callback
        cleanManagerProxy.addScanCallback(callback, true)
    }

    private fun startAnim() {
        val startTime = System.currentTimeMillis()
        // The start time is taken just before loading, and both are handed to AnimStartCallback.
        LottieLoader.INSTANCE.load(
            lottieScanView, "new_scan/images", "new_scan/data.json", true,
            AnimStartCallback(this, startTime)
        )
        // The field is replaced on each call. The runnable gets a fresh counter at 0, and its
        // first run is 100 ms later.
        handler = Handler(Looper.getMainLooper())
        handler?.postDelayed(
            ProgressRunnable(this, Ref.IntRef().apply { element = 0 }),
            100,
        )
    }

    /**
     * Returns a resolved color value, while getPrimaryDarkColor returns the resource id itself.
     */
    override fun navColor(): Int {
        return resources.getColor(R.color.color_ee7916)
    }

    override fun getPrimaryDarkColor(): Int {
        return R.color.color_ee7916
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the callback, which holds this activity, from the shared manager; if the
        // scan never registered one, nothing happens.
        mScanCallback?.let {
            cleanManagerProxy.removeCallback(it)
        }
    }

    override fun onStop() {
        super.onStop()
        // Cleared again in onResume; while it is set, jumpPage only records the request.
        isStop = true
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        super.startActivityForResult(intent, requestCode)
    }

    companion object {
        /**
         * A null context does nothing. A non-Activity context needs FLAG_ACTIVITY_NEW_TASK,
         * because Android refuses to start an activity from outside an activity task without it.
         */
        fun start(context: Context?) {
            context?.let {
                val intent = Intent(it, ScanJunkPageActivity::class.java)
                if (it !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                it.startActivity(intent)
            }
        }
    }
}
