package cleaner.phoneclean.booster.antivirus

import cleaner.phoneclean.booster.antivirus.ui.ScanJunkPageActivity
import com.airbnb.lottie.LottieAnimationView
import com.talnero.clean.sdk.service.callback.ScanInfo
import kotlin.jvm.internal.Ref

/** Keeps the junk found so far on the scan page; a finished scan gives the total. */
class ScanJunkPageScanCallback(private val activity: ScanJunkPageActivity) : JunkScanUiCallback {
    override fun onScanOne(scanInfo: ScanInfo) {
        activity.totalSize += scanInfo.size
        activity.tvScanDesc?.text = scanInfo.path
    }

    override fun onScanFinish(totalSize: Long) {
        activity.totalSize = totalSize
        activity.isScanEnd = true
    }
}

/** Leaves the scan page when the scan takes too long. */
class ScanJunkPageTimeoutTask(private val activity: ScanJunkPageActivity) : Runnable {
    override fun run() {
        if (!activity.isJump) {
            activity.isTimeEnd = true
            activity.jumpPage()
        }
    }
}

/** Counts the shown percent up to 99 while scanning, then to 100 and leaves the page. */
class ProgressRunnable(private val activity: ScanJunkPageActivity, private val progress: Ref.IntRef) : Runnable {
    override fun run() {
        if (activity.isJump || activity.isFinishing) {
            return
        }
        activity.tvScanProgress?.text = "${progress.element}%"
        if (progress.element >= 100) {
            activity.isTimeEnd = true
            activity.jumpPage()
            return
        }
        progress.element = if (activity.isScanEnd) minOf(100, progress.element + 5) else minOf(99, progress.element + 1)
        activity.handler?.postDelayed(this, 100)
    }
}

/** Plays the scan animation once it is loaded. */
class AnimStartCallback(private val activity: ScanJunkPageActivity, private val startTime: Long) : LottieLoader.LoadCallback {
    override fun onLoaded(view: LottieAnimationView) {
        Logger.d(activity.featureName, "scan animation loaded in " + (System.currentTimeMillis() - startTime) + " ms")
        view.playAnimation()
    }
}
