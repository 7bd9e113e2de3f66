/*
 * Runs the cleaner's home screen. It inflates the layout, binds the views and fills them with
 * storage, RAM, CPU temperature, virus count and junk-size figures. A JunkScanManager callback and
 * the DataLoadTask, ResizeTask, LayoutListener, AnimLoadCallback and QuitCallback helpers each get
 * a reference to this fragment. The central circle moves through three Lottie stages (green,
 * orange, red) plus green and red ripples. Which views are visible is the shared state that tells
 * lottieStatus which stage is current. Tool tiles launch their screens. Events from EventNotifier
 * hide a badge once its tool has run, and switch the circle to the excellent state after a clean.
 */
package cleaner.phoneclean.booster.antivirus.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.Pair
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import cleaner.phoneclean.booster.antivirus.AlertDialogBuilder
import cleaner.phoneclean.booster.antivirus.AnalyticsHub
import cleaner.phoneclean.booster.antivirus.AnimLoadCallback
import cleaner.phoneclean.booster.antivirus.JunkScanManager
import cleaner.phoneclean.booster.antivirus.BatteryInfo
import cleaner.phoneclean.booster.antivirus.CleanLauncher
import cleaner.phoneclean.booster.antivirus.CloudVirusScanClient
import cleaner.phoneclean.booster.antivirus.DataLoadTask
import cleaner.phoneclean.booster.antivirus.EventListener
import cleaner.phoneclean.booster.antivirus.EventNotifier
import cleaner.phoneclean.booster.antivirus.HomeScanCallback
import cleaner.phoneclean.booster.antivirus.LayoutListener
import cleaner.phoneclean.booster.antivirus.Logger
import cleaner.phoneclean.booster.antivirus.LottieLoader
import cleaner.phoneclean.booster.antivirus.Prefs
import cleaner.phoneclean.booster.antivirus.QuitCallback
import cleaner.phoneclean.booster.antivirus.R
import cleaner.phoneclean.booster.antivirus.RandomUtils
import cleaner.phoneclean.booster.antivirus.ResizeTask
import cleaner.phoneclean.booster.antivirus.RouteNavigator
import cleaner.phoneclean.booster.antivirus.JunkScanUiCallback
import cleaner.phoneclean.booster.antivirus.StorageHelper
import cleaner.phoneclean.booster.antivirus.TaskScheduler
import cleaner.phoneclean.booster.antivirus.cpucooler.CpuCoolerActivity
import cleaner.phoneclean.booster.antivirus.security.SecurityActivity
import cleaner.phoneclean.booster.antivirus.view.TotalSizeBar

import com.airbnb.lottie.LottieAnimationView
import com.talnero.base.core.utils.device.DeviceHelper
import com.talnero.base.core.utils.lang.ObjectStore

/**
 * All clicks go through one onClick, and all named events go through onListenerChange.
 * EventNotifier listeners are added on every onCreateView but removed only in onDestroy. The scan
 * callback, by contrast, follows the view lifecycle.
 */
@SuppressLint("ModuleApiLint")
class HomeFragment : BaseFragment(), View.OnClickListener, EventListener {
    private var llStorage: LinearLayout? = null
    private var llCpu: RelativeLayout? = null
    private var llSecurity: RelativeLayout? = null
    private var llPowerSaver: RelativeLayout? = null
    private var llSpeed: RelativeLayout? = null
    private var llJunk: LinearLayout? = null
    private var tvStorage: TextView? = null
    private var tvScan: TextView? = null
    private var tvJunkFile: TextView? = null
    private var tvSpeedMark: TextView? = null
    private var tvSecurityMark: TextView? = null
    private var tvCpuMark: TextView? = null
    private var tvExcellent: TextView? = null
    var flAnim: View? = null
    private var totalSizeBar: TotalSizeBar? = null
    private var topContainer: View? = null
    private var progressLottie: LottieAnimationView? = null
    private var progressLottieTwo: LottieAnimationView? = null
    private var progressLottieThird: LottieAnimationView? = null
    private var lottieRippleGreen: LottieAnimationView? = null
    private var lottieRippleRed: LottieAnimationView? = null
    private var mScanCallback: JunkScanUiCallback? = null
    /**
     * Defaults to the JunkScanManager singleton. onResume reads sizes from
     * JunkScanManager.instance directly rather than through this field.
     */
    var cleanManagerProxy: JunkScanManager = JunkScanManager.instance

    /**
     * Screen width in pixels, set by resizeAnimView. It stays 0 until the view has been built.
     */
    var screenWidth = 0

    /**
     * Runs after initView in onCreateView, because the RAM badge and storage text write into views
     * that initView has just bound. DataLoadTask is scheduled only after the scan callback is
     * registered.
     */
    private fun initData() {
        refreshRamUsage()
        loadSpace()
        mScanCallback = HomeScanCallback(this)
        // The callback is kept in a field and refers back to this fragment; onDestroyView removes
        // it, so a recreated view registers its own one.
        cleanManagerProxy.addScanCallback(mScanCallback, true)
        TaskScheduler.execute(DataLoadTask(this))
    }

    /**
     * Each lookup uses ?. so the results are nullable, and later ?. calls on a missing view do
     * nothing. totalSizeBar.initView and resizeAnimView come last because they need the views
     * found above.
     */
    private fun initView(view: View?) {
        progressLottie = view?.findViewById(R.id.progress_lottie)
        progressLottieTwo = view?.findViewById(R.id.progress_lottie_two)
        progressLottieThird = view?.findViewById(R.id.progress_lottie_third)
        lottieRippleGreen = view?.findViewById(R.id.lottieRippleGreen)
        lottieRippleRed = view?.findViewById(R.id.lottieRippleRed)
        llStorage = view?.findViewById(R.id.llStorage)
        tvStorage = view?.findViewById(R.id.tv_storage)
        tvScan = view?.findViewById(R.id.tv_scan)
        tvSpeedMark = view?.findViewById(R.id.tv_speed_mark)
        tvSecurityMark = view?.findViewById(R.id.tv_security_mark)
        tvCpuMark = view?.findViewById(R.id.tv_cpu_mark)
        llSpeed = view?.findViewById(R.id.llSpeed)
        llPowerSaver = view?.findViewById(R.id.llPowerSaver)
        llSecurity = view?.findViewById(R.id.llSecurity)
        llCpu = view?.findViewById(R.id.llCpu)
        llJunk = view?.findViewById(R.id.llJunk)
        tvJunkFile = view?.findViewById(R.id.tvJunkFile)
        totalSizeBar = view?.findViewById(R.id.total_size_bar)
        totalSizeBar?.initView()
        tvExcellent = view?.findViewById(R.id.tvExcellent)
        flAnim = view?.findViewById(R.id.fl_anim)
        topContainer = view?.findViewById(R.id.ll_top_container)
        resizeAnimView()

    }

    /**
     * Order is views, then data, then listeners, then the five animations. Each animation is
     * loaded from its image folder and JSON pair in the companion, with an AnimLoadCallback
     * holding this fragment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val homeRootView = inflater.inflate(R.layout.fragment_home, container, false)
        initView(homeRootView)
        initData()
        setListener()
        loadAnim(progressLottie, GREEN_SCAN_FOLDER, GREEN_SCAN_JSON)
        loadAnim(progressLottieTwo, ORANGE_SCAN_FOLDER, ORANGE_SCAN_JSON)
        loadAnim(progressLottieThird, RED_SCAN_FOLDER, RED_SCAN_JSON)
        loadAnim(lottieRippleGreen, RIPPLE_GREEN_ANIM_IMAGE, RIPPLE_GREEN_ANIM_JSON)
        loadAnim(lottieRippleRed, RIPPLE_RED_ANIM_IMAGE, RIPPLE_RED_ANIM_JSON)
        return homeRootView
    }

    /**
     * Gives all five animations the same loader arguments. A null view is passed on to
     * LottieLoader unchanged.
     */
    private fun loadAnim(lottieAnimationView: LottieAnimationView?, image: String, json: String) {
        LottieLoader.INSTANCE.load(
            lottieAnimationView,
            image,
            json,
            false,
            AnimLoadCallback(this@HomeFragment)
        )
    }

    // Moves the scan animation on to its next stage
    fun lottieStatus() {
        // The current stage is read from which progress view is visible: green moves to orange,
        // orange to red, and red to the red ripple. After showExcellent all three stage views are
        // GONE, so no branch matches and the call does nothing.
        if (progressLottie?.visibility == View.VISIBLE) {
            // Every step is gated on tvExcellent being visible. While it is hidden, calls return
            // without changing anything.
            if (tvExcellent?.visibility == View.VISIBLE) {
                progressLottieTwo?.visibility = View.VISIBLE
                progressLottie?.visibility = View.GONE
                tvScan?.visibility = View.GONE
                totalSizeBar?.visibility = View.VISIBLE
                progressLottie?.cancelAnimation()
                progressLottieTwo?.playAnimation()
                // With isJunkView, updateView repeats the tvScan and size-bar visibility set above
                // and additionally hides llStorage.
                updateView(
                    isScanView = false,
                    isJunkView = true,
                    isExcellentView = false
                )
            }
        } else if (progressLottieTwo?.visibility == View.VISIBLE) {
            // Unlike the other steps, orange only moves on once isOver is also true.
            if (isOver && tvExcellent?.visibility == View.VISIBLE) {
                progressLottieThird?.visibility = View.VISIBLE
                progressLottieTwo?.visibility = View.GONE
                progressLottieTwo?.cancelAnimation()
                progressLottieThird?.playAnimation()
                // Both the number and the unit take the cl_f71616 color, which loadSpace also uses
                // when storage is above 80 percent.
                totalSizeBar?.sizeTextView?.setTextColor(
                    ContextCompat.getColor(
                        ObjectStore.getContext(),
                        R.color.cl_f71616
                    )
                )
                totalSizeBar?.unitTextView?.setTextColor(
                    ContextCompat.getColor(
                        ObjectStore.getContext(),
                        R.color.cl_f71616
                    )
                )
                updateView(
                    isScanView = false,
                    isJunkView = true,
                    isExcellentView = false
                )
                isShowCleanGuide()
            }
        } else if (progressLottieThird?.visibility == View.VISIBLE) {
            if (tvExcellent?.visibility == View.VISIBLE) {
                // INVISIBLE keeps the view's layout space. Since no branch tests for INVISIBLE,
                // later calls find no stage and do nothing.
                progressLottieThird?.visibility = View.INVISIBLE
                progressLottieThird?.cancelAnimation()
                if (lottieRippleGreen != null) {
                    // The green ripple is cancelled only while it runs. The red one gets
                    // playAnimation only when it is not already running, so a repeated call does
                    // not invoke it again.
                    if (lottieRippleGreen!!.isAnimating) {
                        lottieRippleGreen!!.cancelAnimation()
                    }
                    lottieRippleGreen?.visibility = View.GONE
                }
                if (lottieRippleRed != null) {
                    if (!lottieRippleRed!!.isAnimating) {
                        lottieRippleRed!!.playAnimation()
                    }
                    lottieRippleRed?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Applies only when the params support margins, as ConstraintLayout.LayoutParams does.
     * Otherwise, including for a null view, nothing happens. setMargins takes pixels.
     */
    fun margin(view: View?, left: Int, top: Int, right: Int, bottom: Int) {
        if (view?.layoutParams is ViewGroup.MarginLayoutParams) {
            val lp: ViewGroup.MarginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            lp.setMargins(left, top, right, bottom)
            view.requestLayout()
        }
    }

    /**
     * Builds "second/first" from the StorageHelper pair and colors the leading part. For example,
     * second "48 GB" and first "128 GB" give "48 GB/128 GB". Since the text starts with second,
     * indexOf returns 0, so start is 0 and end is 5. storagePercent is read after getStorageSizes.
     * Exactly 80 takes the cl_333333 branch.
     */
    private fun loadSpace() {
        val info: Pair<String, String> = StorageHelper.getStorageSizes(ObjectStore.getContext())
        val space =
            info.second + "/" + info.first
        val spannableString = SpannableString(space)
        val start = space.indexOf(info.second, 0)
        val end = start + info.second.length
        if (StorageHelper.storagePercent > 80) {
            spannableString.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        ObjectStore.getContext(),
                        R.color.cl_f71616
                    )
                ),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            spannableString.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        ObjectStore.getContext(),
                        R.color.cl_333333
                    )
                ),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        tvStorage?.movementMethod = LinkMovementMethod.getInstance()
        tvStorage?.text = spannableString
    }

    /**
     * The four tiles and all five animation views share onClick. The five event names must match
     * those in onListenerChange and onDestroy. Because this runs from onCreateView, the six
     * analytics events are sent each time the view is created.
     */
    private fun setListener() {
        llSecurity?.setOnClickListener(this)
        llPowerSaver?.setOnClickListener(this)
        llSpeed?.setOnClickListener(this)
        llCpu?.setOnClickListener(this)
        progressLottie?.setOnClickListener(this)
        progressLottieTwo?.setOnClickListener(this)
        progressLottieThird?.setOnClickListener(this)
        lottieRippleGreen?.setOnClickListener(this)
        lottieRippleRed?.setOnClickListener(this)
        EventNotifier.getInstance().addListener("clean_app", this)
        EventNotifier.getInstance().addListener("start_clean_virus", this)
        EventNotifier.getInstance().addListener("cpu_cooler_app", this)
        EventNotifier.getInstance().addListener("clean_do_speed", this)
        EventNotifier.getInstance().addListener("drawer_close", this)
        AnalyticsHub.AnalyticsHolder.reportEvent("/MainActivity/Tool/Clean")
        AnalyticsHub.AnalyticsHolder.reportEvent("/MainActivity/Tool/Antivirus")
        AnalyticsHub.AnalyticsHolder.reportEvent("/MainActivity/Tool/Booster")
        AnalyticsHub.AnalyticsHolder.reportEvent("/MainActivity/Tool/BatterySaver")
        AnalyticsHub.AnalyticsHolder.reportEvent("/MainActivity/Tool/CpuCooler")
        AnalyticsHub.AnalyticsHolder.reportEvent("/MainActivity/Tool/GameBoost")
    }

    /**
     * The five circle animations open the same CleanLauncher loading dialog as tv_clean; only the
     * reported page differs. Ids without a case, and a null view, fall through with no effect.
     * Security starts its activity from the fragment's activity, while the other tools use the
     * ObjectStore context.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_clean -> {
                val builder = CleanLauncher.Builder(ObjectStore.getContext())
                builder.setMessage(getString(R.string.loading_txt))
                builder.show()
                AnalyticsHub.AnalyticsHolder.reportPage("/MainActivity/Tool/CleanBtn")
            }
            R.id.lottieRippleRed, R.id.lottieRippleGreen, R.id.progress_lottie, R.id.progress_lottie_two,
            R.id.progress_lottie_third -> {
                val builder = CleanLauncher.Builder(ObjectStore.getContext())
                builder.setMessage(getString(R.string.loading_txt))
                builder.show()
                AnalyticsHub.AnalyticsHolder.reportPage("/MainActivity/Tool/CleanCircle")
            }

            R.id.llSecurity -> {
                AnalyticsHub.AnalyticsHolder.reportPage("/MainActivity/Tool/Antivirus")
                startActivity(Intent(activity, SecurityActivity::class.java))
            }
            R.id.llPowerSaver -> {
                AnalyticsHub.AnalyticsHolder.reportPage("/MainActivity/Tool/BatterySaver")
                CleanLauncher.Builder(ObjectStore.getContext()).launchBatterySaver()
            }
            R.id.llSpeed -> {
                AnalyticsHub.AnalyticsHolder.reportPage("/MainActivity/Tool/Booster")
                CleanLauncher.Builder(ObjectStore.getContext()).launchBooster()
            }
            R.id.llCpu -> {
                AnalyticsHub.AnalyticsHolder.reportPage("/MainActivity/Tool/CpuCooler")
                CpuCoolerActivity.start(ObjectStore.getContext())
            }
        }
    }


    /**
     * Starts only the green stage. It is called from onResume while isFirstInit is set, and
     * onCreateView never resets that flag, so this runs on the first resume of this fragment
     * instance only.
     */
    private fun startAnim() {
        progressLottie?.playAnimation()
        AnalyticsHub.AnalyticsHolder.reportEvent("/MainActivity/Tool/CleanCircle")
    }

    /**
     * Reads the size field, so callers set size first, as onResume does. A negative size resets
     * the bar, and 0 is still drawn. needDelay matters only when needAnim is true: it picks
     * animateSizeWithEffect over animateSize. With needAnim false, setSizeNow sets the value
     * without animation.
     */
    fun refreshTotalSize(needAnim: Boolean, needDelay: Boolean) {
        if (size >= 0) {
            if (needAnim) {
                if (needDelay) {
                    totalSizeBar?.animateSizeWithEffect(size)
                } else {
                    totalSizeBar?.animateSize(size)
                }
            } else {
                totalSizeBar?.setSizeNow(size)
            }
        } else {
            totalSizeBar?.reset()
        }
    }


    /**
     * Within 30 minutes (1,800,000 ms) of the last boost, usage stays 70. That is below the 75
     * threshold, so the badge hides. Otherwise RandomUtils.randomInRange(80, 70) picks the value,
     * and only results of 75 or more show. With no saved time the default 0 makes the elapsed time
     * huge, so the random branch is taken. The value with a percent sign is saved under
     * "ram_usage" either way.
     */
    private fun refreshRamUsage() {
        var ramUsage = 70
        val time: Long = System.currentTimeMillis() - Prefs.getPrefLong(
            KEY_BOOSTER_TIME, 0
        )
        if (time >= 30 * 60 * 1000) {
            ramUsage = RandomUtils.randomInRange(80, 70)
        }
        Prefs.putPref(
            "ram_usage",
            "$ramUsage%"
        )
        if (ramUsage >= 75) {
            tvSpeedMark?.text = "$ramUsage%"
            tvSpeedMark?.visibility = View.VISIBLE
        } else {
            tvSpeedMark?.visibility = View.GONE
        }
    }

    /**
     * Gates the orange-to-red step in lottieStatus and checkShowCleanGuide. This class only reads
     * it, so it must be set from outside.
     */
    var isOver = false;

    fun isShowCleanGuide() {
    }

    /**
     * Runs on the drawer_close event. It goes on only when isOver is true and the size bar is
     * visible.
     */
    fun checkShowCleanGuide() {
        if (isOver && totalSizeBar?.visibility == View.VISIBLE) {
            isShowCleanGuide()
        }
    }

    fun refreshTemp() {
        val index = mBatteryInfo?.temperature?.indexOf("°C", 0)
        val curMills = System.currentTimeMillis()
        val lastMills = Prefs.getPrefLong(
            KEY_CPU_COOLER_TIME, 0
        )
        var temperature = mBatteryInfo?.temperature?.substring(0, index!!)?.toDouble()?.toInt()!!
        Logger.debug("HomeFragment", "温度：$temperature")
        // A non-positive reading is replaced by a random value from RandomUtils.randomInRange(45,
        // 35).
        if (temperature <= 0) {
            temperature = RandomUtils.randomInRange(45, 35)
            Logger.debug("HomeFragment", "随机温度：$temperature")
        }
        // Saved before the cooldown check below, so cpu_temperature keeps the parsed or random
        // value even while the badge is suppressed.
        Prefs.putPref(
            "cpu_temperature",
            temperature.toString()
        )
        // The mark stays hidden for 30 minutes after cooling
        if (curMills - lastMills < 30 * 60 * 1000) {
            temperature = 0
        }
        // At 40 or more the badge shows, for example "42°C". A reading zeroed by the cooldown
        // always falls into GONE.
        if (temperature >= 40) {
            tvCpuMark?.text = "$temperature°C"
            tvCpuMark?.visibility = View.VISIBLE
        } else {
            tvCpuMark?.visibility = View.GONE
        }
    }

    /**
     * Junk size in the unit TotalSizeBar expects. onResume sets it before refreshTotalSize.
     */
    var size: Long = 0
    /**
     * Not reset when the view is recreated, so startAnim runs once per instance.
     */
    private var isFirstInit = true
    /**
     * refreshTemp reads the temperature string from this object.
     */
    var mBatteryInfo: BatteryInfo? = BatteryInfo()
    /**
     * Compares height/width with 16:9 (about 1.778) to pick the width of tvExcellent. For example,
     * 1080×1920 gives exactly 16/9 and takes the _255 dimension, while 1080×2400 gives about 2.22
     * and takes _240. Text size is 15sp in both branches.
     */
    private fun resizeAnimView() {
        screenWidth = DeviceHelper.getScreenWidth(ObjectStore.getContext())
        // Reference aspect ratio of 16:9
        val screenRatio = 16f / 9f
        val curRatio: Float = DeviceHelper.getScreenHeight(ObjectStore.getContext()) / screenWidth.toFloat()
        Logger.info(
            "HomeFragment",
            "screenWidth==>" + screenWidth + " screenRatio=>" + screenRatio + "  curRatio=>" + curRatio
        )
        val layoutParams = tvExcellent?.layoutParams as ConstraintLayout.LayoutParams
        if (curRatio <= screenRatio) {
            tvExcellent?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            layoutParams.width = resources.getDimension(R.dimen._255).toInt()
            tvExcellent?.layoutParams = layoutParams
        } else if (curRatio > screenRatio) {
            tvExcellent?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            layoutParams.width = resources.getDimension(R.dimen._240).toInt()
            tvExcellent?.layoutParams = layoutParams
        }
        // Deferred through tvScan's message queue instead of running now, while the freshly
        // inflated view has not yet been laid out.
        tvScan?.post(ResizeTask(this))
    }

    /**
     * The first resume only starts the green animation. Later resumes take the scan size, fall
     * back to the total size when that is 0, and show it without animation. hasResumed is set
     * after the check so the first resume skips the refresh.
     */
    override fun onResume() {
        super.onResume()
        if (isFirstInit) {
            isFirstInit = false
            startAnim()
        }
        if (hasResumed) {
            size = JunkScanManager.instance.getScanSize()
            if (size == 0L) {
                size = JunkScanManager.instance.getTotalSize()
            }
            refreshTotalSize(false, false)
        }
        hasResumed = true
    }

    override fun featureId(): String {
        return "HomeFragment"
    }

    /**
     * equals on a nullable String matches nothing when action is null, and obj is ignored. The
     * cooler and booster events hide their badges and save the time from which refreshTemp and
     * refreshRamUsage measure their 30-minute windows.
     */
    override fun onListenerChange(action: String?, obj: Any?) {
        when {
            action.equals("clean_app") -> {
                showExcellent()
            }

            action.equals("start_clean_virus") -> {
                refreshVirusCount("start_clean_virus")
            }

            action.equals("cpu_cooler_app") -> {
                refreshVirusCount("cpu_cooler_app")
                Prefs.putPref(
                    KEY_CPU_COOLER_TIME,
                    System.currentTimeMillis()
                )
            }
            action.equals("clean_do_speed") -> {
                refreshVirusCount("clean_do_speed")
                Prefs.putPref(
                    KEY_BOOSTER_TIME,
                    System.currentTimeMillis()
                )
            }
            action.equals("drawer_close") -> {
                checkShowCleanGuide()
            }
        }
    }

    /**
     * For the virus event, the count is fetched from CloudVirusScanClient and shown as the badge
     * text when above 0. The other two sources only hide their badge. An unknown source changes
     * nothing.
     */
    private fun refreshVirusCount(from: String?) {
        if (from.equals("start_clean_virus")) {
            if (CloudVirusScanClient.getInstance().getVirusCount() > 0) {
                tvSecurityMark?.text = CloudVirusScanClient.getInstance().getVirusCount().toString()
                tvSecurityMark?.visibility = View.VISIBLE
            } else {
                tvSecurityMark?.visibility = View.GONE
            }
        } else if (from.equals("cpu_cooler_app")) {
            tvCpuMark?.visibility = View.GONE
        } else if (from.equals("clean_do_speed")) {
            tvSpeedMark?.visibility = View.GONE
        }
    }

    /**
     * Lets onResume skip the size refresh on the very first resume.
     */
    private var hasResumed = false
    /**
     * Sets the final after-clean state. It stops all three stages, swaps the red ripple for the
     * green one, and hides the stage views so lottieStatus no longer acts. It also shows
     * tvExcellent and re-reads storage through loadSpace. updateView then turns the size bar from
     * INVISIBLE to GONE and shows the storage line. tvJunkFile gets its text while it is GONE.
     */
    fun showExcellent() {
        progressLottie?.cancelAnimation()
        if (lottieRippleRed != null) {
            if (lottieRippleRed!!.isAnimating) {
                lottieRippleRed!!.cancelAnimation()
            }
            lottieRippleRed?.visibility = View.GONE
        }
        if (lottieRippleGreen != null) {
            if (!lottieRippleGreen!!.isAnimating) {
                lottieRippleGreen!!.playAnimation()
            }
            lottieRippleGreen?.visibility = View.VISIBLE
        }
        progressLottieTwo?.cancelAnimation()
        progressLottieThird?.cancelAnimation()
        progressLottie?.visibility = View.GONE
        progressLottieTwo?.visibility = View.GONE
        progressLottieThird?.visibility = View.GONE
        tvScan?.visibility = View.GONE
        tvExcellent?.visibility = View.VISIBLE
        totalSizeBar?.visibility = View.INVISIBLE
        tvJunkFile?.visibility = View.GONE
        loadSpace()
        updateView(isScanView = false, isJunkView = false, isExcellentView = true)
        lottieRippleGreen?.viewTreeObserver?.addOnGlobalLayoutListener(LayoutListener(this@HomeFragment))
        tvJunkFile?.text = getString(R.string.ExcellentExcellent)
    }

    /**
     * Flags are checked in order and the first true one wins. All false changes nothing.
     */
    private fun updateView(
        isScanView: Boolean,
        isJunkView: Boolean,
        isExcellentView: Boolean
    ) {
        if (isScanView) {
            tvScan?.visibility = View.VISIBLE
            llStorage?.visibility = View.GONE
            totalSizeBar?.visibility = View.GONE
        } else if (isJunkView) {
            tvScan?.visibility = View.GONE
            llStorage?.visibility = View.GONE
            totalSizeBar?.visibility = View.VISIBLE
        } else if (isExcellentView) {
            tvScan?.visibility = View.GONE
            llStorage?.visibility = View.VISIBLE
            totalSizeBar?.visibility = View.GONE
        }
    }

    /**
     * The two pref keys tie onListenerChange to the 30-minute checks in refreshRamUsage and
     * refreshTemp. Each asset pair is an image folder and a JSON file for LottieLoader.
     */
    companion object {
        const val KEY_BOOSTER_TIME = "key_booster_time"
        const val KEY_CPU_COOLER_TIME = "key_cpu_cooler_time"
        const val RED_SCAN_FOLDER = "red_scan/images"
        const val RED_SCAN_JSON = "red_scan/data.json"

        const val ORANGE_SCAN_FOLDER = "orange_scan/images"
        const val ORANGE_SCAN_JSON = "orange_scan/data.json"

        const val GREEN_SCAN_FOLDER = "green_scan/images"
        const val GREEN_SCAN_JSON = "green_scan/data.json"

        const val FAN_ANIM_FOLDER = "fan_anim/images"
        const val FAN_ANIM_JSON = "fan_anim/data.json"

        const val RIPPLE_GREEN_ANIM_IMAGE = "ripple_green/images"
        const val RIPPLE_GREEN_ANIM_JSON = "ripple_green/data.json"

        const val RIPPLE_RED_ANIM_IMAGE = "ripple_red/images"
        const val RIPPLE_RED_ANIM_JSON = "ripple_red/data.json"
    }

    /**
     * Removes the same five listeners that setListener adds. Because this happens in onDestroy
     * rather than onDestroyView, events still reach the fragment while its view is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventNotifier.getInstance().removeListener("clean_app", this)
        EventNotifier.getInstance().removeListener("start_clean_virus", this)
        EventNotifier.getInstance().removeListener("cpu_cooler_app", this)
        EventNotifier.getInstance().removeListener("clean_do_speed", this)
        EventNotifier.getInstance().removeListener("drawer_close", this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cleanManagerProxy.removeCallback(mScanCallback)
    }

    /**
     * Does nothing unless the fragment is attached. The dialog message joins the size bar's number
     * and unit as displayed, for example "350" and "MB" giving "350MB".
     */
    fun showAppQuit() {
        if (isAdded) {
            RouteNavigator.reportPage("/Cleaner/Retain/Quit")
            val builder = AlertDialogBuilder.Builder(activity)
            builder.setMessage("${totalSizeBar?.sizeTextView?.text}${totalSizeBar?.unitTextView?.text}")
            builder.setQuitCallback(QuitCallback(this@HomeFragment))
            builder.show()
        }
    }

    /**
     * True when the storage line is not visible and tvScan is GONE, as after updateView with
     * isJunkView. False in the excellent state, where llStorage is visible.
     */
    fun isShowAppQuit(): Boolean {
        if (llStorage?.visibility != View.VISIBLE && tvScan?.visibility == View.GONE) {
            return true
        }
        return false
    }
}
