/*
 * Hosts the virus-scan screen: on creation it puts a SecurityFragment into the layout, records the
 * scan start time in preferences and requests an interstitial ad. Lifecycle callbacks and
 * startActivityForResult are routed through ActivityDelegate, while the matching Impl methods call
 * the base class directly. Between creation and destruction the activity listens for
 * "uninstall_app" events and asks the fragment to rescan once the cached uninstall list is empty.
 * Back and title-bar exits first let the fragment warn about a running scan or found viruses, then
 * try an exit ad before leaving.
 */
package cleaner.phoneclean.booster.antivirus.security;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import cleaner.phoneclean.booster.antivirus.AdHelper;
import cleaner.phoneclean.booster.antivirus.AdLoadCallback;
import cleaner.phoneclean.booster.antivirus.ActivityDelegate;
import cleaner.phoneclean.booster.antivirus.AdPlacements;
import cleaner.phoneclean.booster.antivirus.AnalyticsHub;
import cleaner.phoneclean.booster.antivirus.AppSettings;
import cleaner.phoneclean.booster.antivirus.CloudVirusScanClient;
import cleaner.phoneclean.booster.antivirus.EventListener;
import cleaner.phoneclean.booster.antivirus.EventNotifier;
import cleaner.phoneclean.booster.antivirus.Prefs;
import cleaner.phoneclean.booster.antivirus.R;
import cleaner.phoneclean.booster.antivirus.RouteNavigator;
import cleaner.phoneclean.booster.antivirus.ScanTimeoutTask;
import cleaner.phoneclean.booster.antivirus.TaskScheduler;
import cleaner.phoneclean.booster.antivirus.UninstalledAppCache;
import cleaner.phoneclean.booster.antivirus.security.ui.SecurityFragment;

import com.talnero.base.activity.BaseTitleActivity;
import com.talnero.base.core.utils.lang.ObjectStore;

import java.util.List;

@SuppressLint("ModuleApiLint")
public class SecurityActivity extends BaseTitleActivity implements EventListener, ActivityDelegate.Host {

    public static final String TAG = "UI.SecurityActivity";
    /**
     * Extra key under which launchFragment stores the entry source before it builds the fragment's
     * arguments.
     */
    public static final String KEY_ENTRY_PORTAL = "portal";
    public SecurityFragment mFragment;
    public View mTitleBar;
    public long mCleanSize = -1;
    /**
     * Set in onCreateImpl so that the first resume after creation skips the rescan that later
     * resumes run.
     */
    public boolean isFirstOpen = false;
    /**
     * Starts at -1. updateStatusBarColor skips any value equal to the one stored here.
     */
    public int mStatusBarValue=-1;

    private void launchFragment(Intent intent) {
        // The portal extra must be added before getExtras so that it is included in the fragment's
        // arguments.
        intent.putExtra(KEY_ENTRY_PORTAL, "security_clean_main");
        mFragment = SecurityFragment.newInstance(intent.getExtras());
        // commitAllowingStateLoss lets the replace go through even after state is saved, but then
        // the change is lost if the activity is restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.security_fragment, mFragment)
                .commitAllowingStateLoss();
    }

    private void loadAd() {
        AdHelper.AdShowPolicy.show(this, AdPlacements.get("INTERSTITIAL_SECURITY_POS"),new AdLoadCallback(this));
    }

    /**
     * Calls super.onCreate itself, because the onCreate override below hands off to
     * ActivityDelegate instead.
     */
    public final void onCreateImpl(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_new);
        isFirstOpen = true;
        setTitleText(R.string.security_home_activity_name);
        mTitleBar = findViewById(R.id.security_title);
        launchFragment(getIntent());
        // Registered here and removed in onDestroy. Events arrive in onListenerChange.
        EventNotifier.getInstance().addListener("uninstall_app", this);
        Prefs.putPref("security_scan_time", System.currentTimeMillis());
        loadAd();

    }

    public final void onResumeImpl() {
        super.onResume();
        // Creation has just launched a fresh fragment, so only later resumes call
        // checkVirusApp(false).
        if (isFirstOpen) {
            isFirstOpen = false;
        } else {
            if (mFragment != null) {
                mFragment.checkVirusApp(false);
            }
        }
        AnalyticsHub.AnalyticsHolder.reportEnter(ObjectStore.getContext(), "SecurityActivity");
    }

    private void scheduleScanTimeout() {
        ScanTimeoutTask scanTimeoutTask = new ScanTimeoutTask(SecurityActivity.this);
        TaskScheduler.schedule(scanTimeoutTask, 0, 5000);
    }

    /**
     * Applies one color to the title bar, to the fragment background and, through
     * updateStatusBarColor, to the status bar.
     */
    public void changeStatusColor(int color) {
        if (mTitleBar != null) {
            mTitleBar.setBackgroundColor(color);
        }
        if (mFragment != null) {
            mFragment.setBackgroundColor(color);
        }
        updateStatusBarColor(color);
    }

    @Override
    public void onBackPressedEx() {
        // Leaving is blocked while the fragment is scanning or while the cloud client reports
        // viruses. Each case shows its own dialog and returns.
        if (mFragment != null) {
            if (mFragment.isScanning()) {
                mFragment.showScanDialog();
                return;
            }
            if (CloudVirusScanClient.getInstance().getVirusCount() > 0) {
                mFragment.showVirusDialog();
                return;
            }
        }
        // If an exit ad is shown, the default back handling is skipped. The event, page report and
        // animation cancel below run either way.
        if (!AdHelper.AdShowPolicy.tryShowExitAd(this)) {
            super.onBackPressedEx();
        }
        EventNotifier.getInstance().notifyListeners("start_clean_virus", "back");
        RouteNavigator.reportPage("/VirusScan/Scanning/back");
        if (mFragment != null && mFragment instanceof SecurityFragment) {
            mFragment.cancelAnim();
        }
    }

    @Override
    public void onRightButtonClick() {

    }

    @Override
    public void onLeftButtonClick() {
        if (mFragment != null) {
            if (mFragment.isScanning()) {
                mFragment.showScanDialog();
                return;
            }
            if (CloudVirusScanClient.getInstance().getVirusCount() > 0) {
                mFragment.showVirusDialog();
                return;
            }
        }
        // Same guards as back. Here the animation is cancelled and listeners are notified before
        // the exit ad, and finish runs only when no ad is shown.
        if (mFragment != null && mFragment instanceof SecurityFragment) {
            mFragment.cancelAnim();
        }
        RouteNavigator.reportPage("/VirusScan/Scanning/back");
        EventNotifier.getInstance().notifyListeners("start_clean_virus", "back");
        if (!AdHelper.AdShowPolicy.tryShowExitAd(this)) {
            finish();
        }
    }

    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // In either orientation, an open dialog is dismissed and replaced by the error dialog for
        // the fragment's errorCode. With no fragment or no open dialog, nothing happens.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (mFragment == null) {
                return;
            }
            if (!mFragment.isShowDialog()) {
                return;
            }
            mFragment.getDialogFragment().dismiss();
            mFragment.showErrorDialog(String.valueOf(mFragment.errorCode));
        } else {
            if (mFragment == null) {
                return;
            }
            if (mFragment.isShowDialog()) {
                mFragment.getDialogFragment().dismiss();
                mFragment.showErrorDialog(String.valueOf(mFragment.errorCode));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateImpl so that no events reach this activity after
        // it is destroyed.
        EventNotifier.getInstance().removeListener("uninstall_app", this);
        AnalyticsHub.AnalyticsHolder.reportEvent(ObjectStore.getContext(), "SecurityActivity");
    }


    @Override
    public void onListenerChange(String event, Object obj) {
        if ("uninstall_app".equals(event)) {
            // obj is cast to String as the package name. Example: list [a, b]; uninstalling a
            // leaves [b] and nothing else happens; uninstalling b empties it and calls
            // checkVirusApp(true). An already empty list triggers the rescan on any uninstall.
            String packName = (String) obj;
            List<String> list = UninstalledAppCache.getInstance().getList();
            if (list.contains(packName)) {
                list.remove(packName);
            }
            if (list.size() == 0) {
                if (mFragment != null) {
                    mFragment.checkVirusApp(true);
                }
            }
        }
    }

    @Override
    public String getFeatureId() {
        return null;
    }

    public void updateStatusBarColor(int value) {
        if (getSystemBarTintController() == null) {
            return;
        }
        // The controller is updated only when the color changes. Dark status-bar text is used
        // unless the app is in dark theme.
        if (mStatusBarValue != value) {
            getSystemBarTintController().setStatusBarDarkFont(!AppSettings.getInstance().isDarkTheme());
            getSystemBarTintController().setStatusBarTintColor(value);
            mStatusBarValue = value;
        }
    }

    /**
     * Reaches the base startActivityForResult directly, bypassing the override below that routes
     * through ActivityDelegate.
     */
    public final void startActivityForResultImpl(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        ActivityDelegate.handleStartActivityForResult(this, intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityDelegate.handleCreate(this, savedInstanceState);
    }

    @Override
    public void onResume() {
        ActivityDelegate.handleResume(this);
    }
}
