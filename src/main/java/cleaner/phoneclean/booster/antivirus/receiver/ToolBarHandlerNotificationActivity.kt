/*
 * Handles taps on local push, toolbar and floating-push notifications by reading the incoming
 * intent's integer "type" extra and mapping its subtype extra onto an entry of
 * NotificationIntentReceiver.PushType or ToolbarType. For each of types 1, 2 and 4, it reports a
 * click event, then launches SplashActivity or MainActivity and finishes. Each launch carries the
 * entry's actionId, the skip_ad flag and a source string. Before launching, the app's foreground
 * state is checked to decide whether to add a task-reset flag. The lifecycle overrides pass
 * control to ToolBarHandlerLifecycleHooks, while the Impl methods hold the superclass calls.
 */
package cleaner.phoneclean.booster.antivirus.receiver

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import cleaner.phoneclean.booster.antivirus.ToolBarHandlerLifecycleHooks
import cleaner.phoneclean.booster.antivirus.EventNotifier
import cleaner.phoneclean.booster.antivirus.ErrorReporter
import cleaner.phoneclean.booster.antivirus.Logger
import cleaner.phoneclean.booster.antivirus.MainActivity
import cleaner.phoneclean.booster.antivirus.MapBuilder
import cleaner.phoneclean.booster.antivirus.ParamPair
import cleaner.phoneclean.booster.antivirus.SplashActivity
import cleaner.phoneclean.booster.antivirus.toolbar.ToolbarService
import java.lang.reflect.Field

@SuppressLint("ModuleApiLint")
class ToolBarHandlerNotificationActivity : FragmentActivity(){

    /**
     * Reads the package of the top activity in the single most recent task, or returns null when
     * no task info comes back; used only on KitKat and older.
     */
    private fun getTopPackageName(manager: ActivityManager): String? {
        var name: String? = null
        val runningTaskInfos = manager.getRunningTasks(1)
        if (runningTaskInfos != null && runningTaskInfos.size > 0) {
            name = runningTaskInfos[0].topActivity!!.packageName
        }
        return name
    }

    private fun getTaskPackageNameDirect(manager: ActivityManager): String? {
        var stateField: Field? = null
        try {
            // Reads the hidden processState field by reflection; if lookup fails the field stays
            // null and no process can match below, so the method returns null.
            stateField = ActivityManager.RunningAppProcessInfo::class.java.getDeclaredField("processState")
        } catch (e: Exception) {
            Logger.error("getPackageNameDirect", "getField processState exception", e)
        }
        val pInfos = manager.runningAppProcesses
        var fgProInfo: ActivityManager.RunningAppProcessInfo? = null

        if (pInfos != null) {
            for (i in pInfos) {
                // Only IMPORTANCE_FOREGROUND processes are considered, and the first one whose
                // processState reads exactly 2 is chosen; the loop stops there.
                if (i.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    val value: Int? = if (stateField != null) {
                        try {
                            stateField.getInt(i)
                        } catch (e: Exception) {
                            Logger.error("getPackageNameDirect", "getProcessInfo value exception", e)
                            null
                        }

                    } else {
                        null
                    }
                    if (value != null && value == 2) {
                        fgProInfo = i
                        break
                    }
                }
            }
        }
        // Compared against the app's package name by the caller, so a match requires the chosen
        // process name to equal that package name exactly.
        return if (fgProInfo != null) fgProInfo.processName else null
    }

    private fun isForegroundActivity(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Picks the running-tasks lookup up to KitKat and the process-state lookup on newer
        // releases; a null result from either makes TextUtils.equals return false, meaning "not in
        // foreground".
        return if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            TextUtils.equals(context.packageName, getTopPackageName(manager))
        } else {
            TextUtils.equals(context.packageName, getTaskPackageNameDirect(manager))
        }
    }

    fun onCreateImpl(bundle: Bundle?) {
        super.onCreate(bundle)
        if (intent == null) {
            finish()
        }
        val skipAd = intent.getBooleanExtra("skip_ad", false)

        // Types 1, 2 and 4 select local push, toolbar and floating push; type 0 (the default when
        // the extra is absent) or any other value matches no branch.
        val type = intent.getIntExtra("type", 0)
        when (type) {
            1 -> {
                val pushType = intent.getIntExtra("push_type", 0)
                var pushTypeDesc: NotificationIntentReceiver.PushType? = null

                // The loop does not break, so if two entries share the same type value the later
                // one in declaration order is kept.
                for (value in NotificationIntentReceiver.PushType.values()) {
                    if (value.type == pushType) {
                        pushTypeDesc = value
                    }
                }

                if (pushTypeDesc == null) {
                    finish()
                }

                ErrorReporter.onEvent(this,"Local_UnreadNotifyClick",
                        MapBuilder.build(ParamPair.of("portal_from","push"),  ParamPair.of("type", pushTypeDesc?.desc)))

                // The launch and finish happen only when an entry matched the push_type extra.
                pushTypeDesc?.let {
                    startSplash(this,
                            it.actionId, skipAd, "local_push")
                    finish()
                }

            }
            2 -> {
                // Same lookup as the push branch, but against ToolbarType using the "toolbar_type"
                // extra.
                val toolbarType = intent.getIntExtra("toolbar_type", 0)
                var toolbarTypeDesc: NotificationIntentReceiver.ToolbarType? = null

                for (value in NotificationIntentReceiver.ToolbarType.values()) {
                    if (value.type == toolbarType) {
                        toolbarTypeDesc = value
                    }
                }

                if (toolbarTypeDesc == null) {
                    finish()
                }

                ErrorReporter.onEvent(this,"UF_ToolbarClick",
                        MapBuilder.build(ParamPair.of("portal_from","toolbar"),  ParamPair.of("type", toolbarTypeDesc?.desc)))

                toolbarTypeDesc?.let {
                    // For action ids 257, 259 and 262 listeners under the ToolbarService event key
                    // receive the toolbar description before the splash starts; any other id only
                    // starts the splash.
                    when (it.actionId) {
                        257 ->
                                EventNotifier.getInstance().notifyListeners(ToolbarService.Companion().eventKey(), toolbarTypeDesc?.desc
                                )

                        259 ->
                                EventNotifier.getInstance().notifyListeners(ToolbarService.Companion().eventKey(), toolbarTypeDesc?.desc
                                )

                        262 ->
                                EventNotifier.getInstance().notifyListeners(ToolbarService.Companion().eventKey(), toolbarTypeDesc?.desc
                                )
                    }
                    startSplash(this,
                            it.actionId, skipAd, "toolbar")
                    finish()
                }

            }
            // Uses the same PushType lookup as type 1 but reports "VE_Click" and opens
            // MainActivity instead of SplashActivity.
            4 -> {
                val pushType = intent.getIntExtra("push_type", 0)
                var pushTypeDesc: NotificationIntentReceiver.PushType? = null

                for (value in NotificationIntentReceiver.PushType.values()) {
                    if (value.type == pushType) {
                        pushTypeDesc = value
                    }
                }

                if (pushTypeDesc == null) {
                    finish()
                }
                ErrorReporter.onEvent(this,"VE_Click",
                        MapBuilder.build(ParamPair.of("portal_from","float_push"),  ParamPair.of("type", pushTypeDesc?.desc)))
                pushTypeDesc?.let {
                    startMainForFloatPush(this,
                            it.actionId, skipAd, "float_push")
                    finish()
                }

            }
        }
        // Types outside 1, 2 and 4 reach this point without launching anything, so the activity
        // closes immediately.
        finish()
    }

    /**
     * Both callers pass this activity, so the Activity check below is false and
     * FLAG_ACTIVITY_NEW_TASK is not added for those calls.
     */
    private fun startSplash(context: Context, action: Int, skipAd: Boolean, from: String?) {
        val intent = Intent(context, SplashActivity::class.java)
        intent.putExtra("toolbar_action_id", action)
        intent.putExtra("skip_ad", skipAd)
        // The "push_type" extra here carries the source string, such as "toolbar", not the integer
        // subtype read from the incoming intent.
        intent.putExtra("push_type", from)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // Example: with the app in the background the flags end up as CLEAR_TOP plus
        // RESET_TASK_IF_NEEDED; in the foreground only CLEAR_TOP.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        try {
            // Any exception from the foreground check is swallowed, so the launch still happens,
            // just without the reset flag.
            if (!isForegroundActivity(context)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
            }
        } catch (e: Exception) {
        }

        context.startActivity(intent)
    }

    /**
     * Same as startSplash, but it opens MainActivity directly instead of SplashActivity.
     */
    private fun startMainForFloatPush(context: Context, action: Int, skipAd: Boolean, from: String?) {
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("toolbar_action_id", action)
        intent.putExtra("skip_ad", skipAd)
        intent.putExtra("push_type", from)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        try {
            if (!isForegroundActivity(context)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
            }
        } catch (e: Exception) {
        }

        context.startActivity(intent)
    }

    /**
     * Runs the real FragmentActivity onResume, which the override below does not call itself.
     */
    fun onResumeImpl() {
        super.onResume()
    }

    fun startActivityForResultImpl(intent: Intent, requestCode: Int) {
        super.startActivityForResult(intent, requestCode)
    }

    // Lifecycle calls are routed through ToolBarHandlerLifecycleHooks.
    override fun onCreate(savedInstanceState: Bundle?) {
        // No super.onCreate call happens here; it runs inside onCreateImpl, so the hooks object
        // decides whether and when the activity is initialised.
        ToolBarHandlerLifecycleHooks.dispatchOnCreate(this, savedInstanceState)
    }

    override fun onResume() {
        ToolBarHandlerLifecycleHooks.dispatchOnResume(this)
    }

    /**
     * Hands the request to the hooks object; the framework's version runs only through
     * startActivityForResultImpl.
     */
    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        ToolBarHandlerLifecycleHooks.dispatchStartActivityForResult(this, intent, requestCode)
    }

}
