/*
 * Builds the toolkit screen and turns taps on its eleven tool entries into screen launches.
 * onCreateView inflates the layout, initView copies each entry's TextView into a field, and
 * setListener registers this fragment as the click listener on every entry it found. onClick
 * matches the tapped view's id against the entries one by one. For most matches it reports an
 * analytics event and then starts the matching activity or cleaning flow. WhatsApp and Telegram
 * cleaning start only when that app is installed; otherwise a toast is shown.
 */
package cleaner.phoneclean.booster.antivirus.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import cleaner.phoneclean.booster.antivirus.AnalyticsHub;
import cleaner.phoneclean.booster.antivirus.ConfigManager;
import cleaner.phoneclean.booster.antivirus.CleanLauncher;
import cleaner.phoneclean.booster.antivirus.AppInstallChecker;
import cleaner.phoneclean.booster.antivirus.R;
import cleaner.phoneclean.booster.antivirus.safebox.activity.SafeboxLoginActivity;
import cleaner.phoneclean.booster.antivirus.lock.psw.PasswordActivityV2;
import cleaner.phoneclean.booster.antivirus.lock.remomend.RecommendActivity;
import cleaner.phoneclean.booster.antivirus.lock.widget.PasswordData;
import cleaner.phoneclean.booster.antivirus.notilock.NotificationStartActivity;
import cleaner.phoneclean.booster.antivirus.ui.BatteryInfoActivity;
import cleaner.phoneclean.booster.antivirus.ui.BatterySaverActivity;
import cleaner.phoneclean.booster.antivirus.ui.ScanPageActivity;

import com.talnero.base.core.utils.lang.ObjectStore;

@SuppressLint("ModuleApiLint")
public final class ToolFragment extends BaseFragment implements View.OnClickListener {
    /**
     * These fields are null until onCreateView runs initView. A field also stays null when the
     * inflated layout has no view with its id, because findViewById returns null for an unknown
     * id.
     */
    public TextView tv_battery_information;
    public TextView tv_power_saver;
    public TextView tv_photo_cleaner;
    public TextView tv_uninstall_app;
    public TextView tv_game_acceleration;
    public TextView tv_whatsapp;
    public TextView tv_telegram;
    public TextView tv_deep_clean;
    public TextView tv_notify_manager;
    public TextView tv_app_lock;
    public TextView tv_safe_box;

    /**
     * If the view is null, every field is reset to null, so the setListener call that follows
     * attaches nothing.
     */
    private final void initView(View view) {
        this.tv_battery_information = view != null ? (TextView) view.findViewById(R.id.tv_battery_information) : null;
        this.tv_power_saver = view != null ? (TextView) view.findViewById(R.id.tv_power_saver) : null;
        this.tv_photo_cleaner = view != null ? (TextView) view.findViewById(R.id.tv_photo_cleaner) : null;
        this.tv_uninstall_app = view != null ? (TextView) view.findViewById(R.id.tv_uninstall_app) : null;
        this.tv_game_acceleration = view != null ? (TextView) view.findViewById(R.id.tv_game_acceleration) : null;
        this.tv_whatsapp = view != null ? (TextView) view.findViewById(R.id.tv_whatsapp) : null;
        this.tv_telegram = view != null ? (TextView) view.findViewById(R.id.tv_telegram) : null;
        this.tv_deep_clean = view != null ? (TextView) view.findViewById(R.id.tv_deep_clean) : null;
        this.tv_notify_manager = view != null ? (TextView) view.findViewById(R.id.tv_notify_manager) : null;
        this.tv_app_lock = view != null ? (TextView) view.findViewById(R.id.tv_app_lock) : null;
        this.tv_safe_box = view != null ? (TextView) view.findViewById(R.id.tv_safe_box) : null;
    }

    /**
     * Reads the fields that initView filled, so it must run after initView. The null checks skip
     * any entry the layout lacks, and all entries share this fragment as their single listener.
     */
    private final void setListener() {
        TextView batteryInformation = this.tv_battery_information;
        if (batteryInformation != null) {
            batteryInformation.setOnClickListener(this);
        }
        TextView powerSaver = this.tv_power_saver;
        if (powerSaver != null) {
            powerSaver.setOnClickListener(this);
        }
        TextView photoCleaner = this.tv_photo_cleaner;
        if (photoCleaner != null) {
            photoCleaner.setOnClickListener(this);
        }
        TextView uninstallApp = this.tv_uninstall_app;
        if (uninstallApp != null) {
            uninstallApp.setOnClickListener(this);
        }
        TextView gameAcceleration = this.tv_game_acceleration;
        if (gameAcceleration != null) {
            gameAcceleration.setOnClickListener(this);
        }
        TextView whatsapp = this.tv_whatsapp;
        if (whatsapp != null) {
            whatsapp.setOnClickListener(this);
        }
        TextView telegram = this.tv_telegram;
        if (telegram != null) {
            telegram.setOnClickListener(this);
        }
        TextView deepClean = this.tv_deep_clean;
        if (deepClean != null) {
            deepClean.setOnClickListener(this);
        }
        TextView notifyManager = this.tv_notify_manager;
        if (notifyManager != null) {
            notifyManager.setOnClickListener(this);
        }
        TextView appLock = this.tv_app_lock;
        if (appLock != null) {
            appLock.setOnClickListener(this);
        }
        TextView safeBox = this.tv_safe_box;
        if (safeBox != null) {
            safeBox.setOnClickListener(this);
        }
    }

    /**
     * Each nested test rules out one id, and the first match handles the tap. The order is battery
     * info, power saver, photo cleaner, uninstall, game boost, WhatsApp, Telegram, deep clean,
     * safe box, notifications, app lock. For example, a tap on tv_telegram fails the first six
     * tests and takes the seventh branch. A null view or an unknown id reaches the bare return and
     * does nothing.
     */
    @Override
    public void onClick(View view) {
        // The id is boxed so that a null view becomes a null id, and every test below treats null
        // as no match.
        Integer viewId = view != null ? view.getId() : null;
        if (viewId == null || viewId.intValue() != R.id.tv_battery_information) {
            if (viewId == null || viewId.intValue() != R.id.tv_power_saver) {
                if (viewId == null || viewId.intValue() != R.id.tv_photo_cleaner) {
                    if (viewId == null || viewId.intValue() != R.id.tv_uninstall_app) {
                        if (viewId == null || viewId.intValue() != R.id.tv_game_acceleration) {
                            if (viewId == null || viewId.intValue() != R.id.tv_whatsapp) {
                                if (viewId == null || viewId.intValue() != R.id.tv_telegram) {
                                    if (viewId == null || viewId.intValue() != R.id.tv_deep_clean) {
                                        if (viewId == null || viewId.intValue() != R.id.tv_safe_box) {
                                            if (viewId == null || viewId.intValue() != R.id.tv_notify_manager) {
                                                // App lock is the last id checked. Any other id
                                                // falls through to the return below with no effect.
                                                if (viewId != null && viewId.intValue() == R.id.tv_app_lock) {
                                                    AnalyticsHub.AnalyticsHolder.reportEvent("/Toolkit/AppLock/Lock");
                                                    // The password screen opens only when the lock is
                                                    // enabled and a password is set. For example, with
                                                    // the lock enabled but no password, the recommend
                                                    // screen opens instead.
                                                    if (ConfigManager.isLockEnabled() && PasswordData.isPasswordSet()) {
                                                        // The app lock, notification and safe box branches
                                                        // pass the app-wide context from ObjectStore, not
                                                        // getContext(), so they have no check for a detached
                                                        // fragment.
                                                        PasswordActivityV2.launchActivity(ObjectStore.getContext());
                                                        return;
                                                    } else {
                                                        RecommendActivity.startRecommendActivity(ObjectStore.getContext());
                                                        return;
                                                    }
                                                } else {
                                                    return;
                                                }
                                            } else {
                                                AnalyticsHub.AnalyticsHolder.reportEvent("/Toolkit/Notification/Notification_enter");
                                                NotificationStartActivity.start(ObjectStore.getContext());
                                                return;
                                            }
                                        } else {
                                            AnalyticsHub.AnalyticsHolder.reportEvent("/Toolkit/SafeBox/SafeBoxEnter");
                                            SafeboxLoginActivity.start(ObjectStore.getContext());
                                            return;
                                        }
                                    } else {
                                        AnalyticsHub.AnalyticsHolder.reportEvent("/Toolkit/DeepClean/DeepClean_enter");
                                        // getContext() returns null when the fragment is not
                                        // attached to a host. In that case the event above is
                                        // still reported, but nothing is launched.
                                        Context context = getContext();
                                        if (context != null) {
                                            new CleanLauncher.Builder(context).startDeepClean();
                                            return;
                                        }
                                        return;
                                    }
                                } else {
                                    AnalyticsHub.AnalyticsHolder.reportEvent("/Toolkit/FreeSpace/Telegram");
                                    Context context = getContext();
                                    if (context != null) {
                                        // Telegram cleaning starts only when this package is
                                        // installed.
                                        if (AppInstallChecker.isInstalled(context, "org.telegram.messenger")) {
                                            new CleanLauncher.Builder(context).startTelegramClean();
                                            return;
                                        }
                                        // The toast is shown with the fragment's context, while
                                        // its message string is read through the ObjectStore
                                        // context.
                                        Toast.makeText(context, ObjectStore.getContext().getString(R.string.telegram_not_installed), Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    return;
                                }
                            } else {
                                AnalyticsHub.AnalyticsHolder.reportEvent("/Toolkit/FreeSpace/Whatsapp");
                                Context context = getContext();
                                if (context != null) {
                                    // The WhatsApp branch follows the same pattern as the Telegram
                                    // one, keyed on the com.whatsapp package.
                                    if (AppInstallChecker.isInstalled(context, "com.whatsapp")) {
                                        new CleanLauncher.Builder(context).startWhatsappClean();
                                        return;
                                    }
                                    Toast.makeText(context, ObjectStore.getContext().getString(R.string.whatsapp_not_installed), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                return;
                            }
                        } else {
                            AnalyticsHub.AnalyticsHolder.reportEvent("/Toolkit/FreeSpace/GameBoost");
                            Context context = getContext();
                            if (context != null) {
                                new CleanLauncher.Builder(context).startGameBoost();
                                return;
                            }
                            return;
                        }
                    } else {
                        AnalyticsHub.AnalyticsHolder.reportEvent("/Toolkit/FreeSpace/AppClean");
                        Context context = getContext();
                        if (context != null) {
                            new CleanLauncher.Builder(context).startAppClean();
                            return;
                        }
                        return;
                    }
                } else {
                    AnalyticsHub.AnalyticsHolder.reportEvent("/Toolkit/FreeSpace/Photos");
                    Context context = getContext();
                    if (context != null) {
                        ScanPageActivity.Companion.start(context);
                        return;
                    }
                    return;
                }
            } else {
                AnalyticsHub.AnalyticsHolder.reportEvent("/Toolkit/PowerSave/BatterySaver");
                Context context = getContext();
                if (context != null) {
                    BatterySaverActivity.Companion.start(context);
                    return;
                }
                return;
            }
        } else {
            // Unlike every other branch, the battery info branch reports no analytics event before
            // it launches.
            Context context = getContext();
            if (context != null) {
                BatteryInfoActivity.Companion.start(context);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        // Passing viewGroup still lets the root's layout parameters resolve against the container.
        View view = layoutInflater.inflate(R.layout.fragment_tool, viewGroup, false);
        // The view fields must be filled before setListener reads them.
        initView(view);
        setListener();
        return view;
    }

    @Override
    public String featureId() {
        return "ToolFragment";
    }
}
