/*
 * Handles taps on the app's notifications. onReceive reads the "type" extra: 1 is a push
 * notification, 2 is a toolbar button and 3 toggles the flashlight. For push and toolbar taps it
 * looks up the matching PushType or ToolbarType, logs a click event and launches SplashActivity
 * with that entry's actionId and the skip_ad flag. openTargetActivity turns an actionId into a
 * feature screen and starts it. isAppForeground decides whether the splash intent also asks for a
 * task reset. collapseStatusBar closes the notification panel through reflection.
 */
package cleaner.phoneclean.booster.antivirus.receiver

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils

import cleaner.phoneclean.booster.antivirus.ClickTracker
import cleaner.phoneclean.booster.antivirus.ErrorReporter
import cleaner.phoneclean.booster.antivirus.Logger
import cleaner.phoneclean.booster.antivirus.FlashLightController
import cleaner.phoneclean.booster.antivirus.SplashActivity
import cleaner.phoneclean.booster.antivirus.StatsRecorder
import cleaner.phoneclean.booster.antivirus.cpucooler.CpuCoolerActivity
import cleaner.phoneclean.booster.antivirus.security.SecurityActivity
import cleaner.phoneclean.booster.antivirus.ui.SettingActivity

import com.talnero.base.core.utils.lang.ObjectStore
import com.talnero.cleanui.boost.SpeedActivity
import com.talnero.cleanui.clean.disclean.DiskCleanActivity
import com.talnero.cleanui.power.PowerBoostActivity

import java.lang.reflect.Field
import java.lang.reflect.Method

@SuppressLint("ModuleApiLint")
class NotificationIntentReceiver : BroadcastReceiver() {
    companion object {
        /**
         * A null context falls back to ObjectStore's context. An actionId with no branch leaves
         * targetClazz null, so nothing is recorded or started. For example, 263 and 264 both open
         * PowerBoostActivity under the "battery_charging" target.
         */
        fun openTargetActivity(context: Context?, actionId: Int, source: String?) {
            val applicationContext = context ?: ObjectStore.getContext()
            var targetClazz: Class<*>? = null
            var target = ""

            // Map the notification action id to the screen it opens
            when (actionId) {
                257 -> {
                    target = "clean_cache"
                    targetClazz = DiskCleanActivity::class.java
                }
                258 -> {
                    target = "security"
                    targetClazz = SecurityActivity::class.java
                }
                259 -> {
                    target = "clean_speed"
                    targetClazz = SpeedActivity::class.java
                }
                260 -> {
                    target = "power_saver"
                    targetClazz = PowerBoostActivity::class.java
                }
                261 -> {
                    target = "setting"
                    targetClazz = SettingActivity::class.java
                }
                262 -> {
                    target = "cpu_cooler"
                    targetClazz = CpuCoolerActivity::class.java
                }
                263, 264 -> {
                    target = "battery_charging"
                    targetClazz = PowerBoostActivity::class.java
                }

                265 -> {
                    target = "new_install"
                    targetClazz = SecurityActivity::class.java
                }
            }

            if (targetClazz != null) {
                StatsRecorder.record(source, target)
                ClickTracker.trackClick(context, source)

                val intent = Intent(applicationContext, targetClazz)
                // Starting an activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK; SINGLE_TOP reuses the target if it is already on top
                // instead of stacking a copy.
                if (applicationContext is Activity) {
                } else {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                applicationContext.startActivity(intent)
            }
        }


        /**
         * Calls the status bar service's method by reflection: "collapse" up to Jelly Bean and
         * "collapsePanels" after it. Any exception, including a null service, is caught and
         * ignored, so the panel may simply stay open.
         */
        fun collapseStatusBar(context: Context) {
            try {
                val service = context.getSystemService("statusbar")
                var collapse: Method
                when {
                    Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN -> {
                        collapse = service!!.javaClass.getMethod("collapse")
                    }
                    else -> {
                        collapse = service!!.javaClass.getMethod("collapsePanels")
                    }
                }
                collapse.invoke(service)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Opens SplashActivity with the action id under "toolbar_action_id" and the skip_ad flag,
     * which leaves SplashActivity to route to the feature.
     */
    fun launchSplash(context: Context, actionId: Int, isSkipAd: Boolean) {
        val intent = Intent(context, SplashActivity::class.java)
        intent.putExtra("toolbar_action_id", actionId)
        intent.putExtra("skip_ad", isSkipAd)

        if (context is Activity) {
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // CLEAR_TOP removes any activities above an existing SplashActivity so it comes to the
        // front.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // The reset flag is added only when the app is not in the foreground; if the check throws,
        // the flag is skipped and the launch still happens.
        try {
            if (!isAppForeground(context)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
            }
        } catch (e: Exception) {

        }

        context.startActivity(intent)
    }

    /**
     * On KitKat and below it compares the package of the top running task; on newer versions it
     * compares the foreground process name, which matches only a process named exactly like the
     * package.
     */
    fun isAppForeground(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            val topActivity = getTopPackageName(manager)
            TextUtils.equals(context.packageName, topActivity)
        } else {
            val str = getForegroundPackageName(manager)
            TextUtils.equals(context.packageName, str)
        }
    }

    /**
     * Reads the hidden processState field once by reflection, then returns the first
     * IMPORTANCE_FOREGROUND process whose processState equals 2. It returns null if the field
     * can't be read, there are no processes, or none match.
     */
    fun getForegroundPackageName(am: ActivityManager): String? {
        var field: Field? = null
        try {
            field = ActivityManager.RunningAppProcessInfo::class.java
                    .getDeclaredField("processState")
        } catch (e: Exception) {
            Logger.w("getPackageNameDirect", "getField processState exception", e)
        }

        val runningAppProcesses = am.runningAppProcesses ?: return null
        for (processInfo in runningAppProcesses) {
            if (processInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                continue
            }
            var value: Int? = null

            if (field != null) {
                try {
                    value = field.getInt(processInfo)
                } catch (e: Exception) {
                    Logger.w("getPackageNameDirect", "getProcessInfo value exception", e)
                }
            }
            if (value != null && value == 2) {
                return processInfo.processName
            }
        }
        return null
    }

    fun getTopPackageName(am: ActivityManager): String? {
        // Asks for a single task; an empty or null list leaves the result null.
        val runningTasks = am.getRunningTasks(1)
        var topPackage: String? = null
        if (runningTasks != null && runningTasks.size > 0) {
            val cn = runningTasks[0].topActivity
            topPackage = cn!!.packageName
        }

        return topPackage
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        val applicationContext = context ?: ObjectStore.getContext()
        // With no intent, skip_ad is false and type is null, which matches no branch, so nothing
        // happens.
        val isSkipAd = if (intent != null) intent.getBooleanExtra("skip_ad", false) else false
        val type: Int? = intent?.getIntExtra("type", 0)

        when (type) {
            1 -> {
                val pushTypeId: Int = intent?.getIntExtra("push_type", 0) ?: 0
                var pushType: PushType? = null
                // The loop keeps the last match, and the type values are distinct, so at most one
                // entry matches. For example, push_type 6 selects TYPE_CPU_TEMP and launches the
                // splash with actionId 262; an unknown id returns before any event is logged.
                for (type in PushType.values()) {
                    if (type.type == pushTypeId) pushType = type
                }
                if (pushType == null) {
                    return
                }
                ErrorReporter.onEvent(
                    applicationContext,
                    "Local_UnreadNotifyClick",
                    mapOf(
                        "portal_from" to "push",
                        "type" to pushType.desc
                    )

                )
                if (pushType != null) {
                    launchSplash(applicationContext, pushType.actionId, isSkipAd)
                }
            }
            2 -> {
                val toolbarTypeId: Int = intent?.getIntExtra("toolbar_type", 0) ?: 0
                var actionType: ToolbarType? = null
                for (type in ToolbarType.values()) {
                    if (type.type == toolbarTypeId) actionType = type
                }
                if (actionType == null) return
                ErrorReporter.onEvent(
                    applicationContext,
                    "Local_UnreadNotifyClick",
                    mapOf(
                        "portal_from" to "toolbar",
                        "type" to actionType.desc
                    )
                )

                if (actionType != null) {
                    launchSplash(applicationContext, actionType.actionId, isSkipAd)
                }
            }
            // Toggles the flashlight directly and logs the click without opening any screen.
            3 -> {
                FlashLightController.toggleFlashLight()
                ErrorReporter.onEvent(
                    applicationContext,

                    "Local_UnreadNotifyClick",
                    mapOf(
                        "portal_from" to "toolbar",
                        "type" to "flash_light"
                    )
                )

            }
        }
    }

    /**
     * type is the "push_type" extra value, desc is logged as the event type, and actionId is
     * passed to the splash; junk and apps_remove share 257.
     */
    enum class PushType(val type: Int, val desc: String, val actionId: Int) {
        TYPE_JUNK(1, "junk", 257),
        TYPE_SECURITY(2, "security", 258),
        TYPE_MEMORY(3, "memory", 259),
        TYPE_APPS_REMOVE(5, "apps_remove", 257),
        TYPE_CPU_TEMP(6, "CpuCooler", 262),
        TYPE_BATTERY_TEMP(4, "battery", 260),
        TYPE_BATTERY_LOW_LEVEL(7, "Low_battery", 263),
        TYPE_BATTERY_CHARGING(8, "Battery_charge", 264),
        TYPE_NEW_INSTALL_APP(9, "App_install", 265)
    }

    /**
     * type is the "toolbar_type" extra value; the entries map to actionIds the same way PushType
     * does.
     */
    enum class ToolbarType(val type: Int, val desc: String, val actionId: Int) {
        TYPE_JUNK(17, "junk", 257),
        TYPE_SECURITY(18, "security", 258),
        TYPE_BATTERY(19, "battery", 260),
        TYPE_BOOSTER(20, "booster", 259),
        TYPE_SETTING(21, "setting", 261),
        TYPE_CPU(22, "cpu", 262),
        TYPE_FLASH_LIGHT(23, "flash_light", 272)
    }
}
