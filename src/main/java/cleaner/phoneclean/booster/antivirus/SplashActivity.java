/*
 * Picks the first screen from the stored agreement flag. Once the agreement is accepted, it also
 * starts the junk scan manager and posts a DelayedMainStarter 500 ms later. The toolbar_action_id
 * extra (default -1) goes to SplashFragment or to the starter. It relays runtime-permission
 * results to the callback a fragment registered, and sends all-files-access results back to the
 * SplashFragment in fl_container.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.talnero.base.activity.BaseActivity;

import cleaner.phoneclean.booster.antivirus.fragment.SplashFragment;
import cleaner.phoneclean.booster.antivirus.fragment.StartFragment;

/**
 * The launcher: the agreement and storage access on the first start (SplashFragment), the start
 * page afterwards (StartFragment); both go on to MainActivity.
 */
public class SplashActivity extends BaseActivity implements PermissionUtils.PermissionRequestHost {
    /**
     * Preference key checked in onCreate; while it is unset (default false), the agreement screen
     * shows and nothing else starts.
     */
    public static final String KEY_AGREEMENT_ACCEPTED = "key_agreement_accepted";
    public PermissionUtils.PermissionRequestCallback mPermissionCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        int actionId = getIntent().getIntExtra("toolbar_action_id", -1);
        if (!Prefs.getPrefBoolean(KEY_AGREEMENT_ACCEPTED, false)) {
            // Only on a fresh start; after recreation the fragment manager restores the fragment
            // already in fl_container.
            if (savedInstanceState == null) {
                showFragment(SplashFragment.Companion.newInstance(actionId));
            }
            return;
        }
        if (savedInstanceState == null) {
            showFragment(StartFragment.Companion.newInstance());
        }
        JunkScanManager.instance.initialize(getApplication());
        // Handler() binds to the calling thread's looper, here the main thread, so the start runs
        // there after 500 ms.
        new Handler().postDelayed(new DelayedMainStarter(this, actionId), 500L);
    }

    public void showFragment(Fragment fragment) {
        // commitAllowingStateLoss still commits after state was saved, but the change may then be
        // lost on recreation.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commitAllowingStateLoss();
    }

    @Override
    public void setPermissionRequestListener(PermissionUtils.PermissionRequestCallback listener) {
        // Each call replaces the previous callback, so results go only to the last one registered.
        this.mPermissionCallback = listener;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.notifyPermissionsResult(permissions, grantResults, this.mPermissionCallback);
    }

    /**
     * Back from the all-files screen: granted, or asked again (1002), goes on; a first refusal
     * (1001) shows the forced-storage dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // Ignores results with other request codes, and results that arrive while the container
        // holds another fragment.
        if (!(fragment instanceof SplashFragment) || (requestCode != SplashFragment.REQUEST_CODE_ALL_FILES_PERMISSION
                && requestCode != SplashFragment.REQUEST_CODE_ALL_FILES_PERMISSION_INIT)) {
            return;
        }
        SplashFragment splash = (SplashFragment) fragment;
        // E.g. INIT with access still missing shows the dialog; INIT with access granted, or the
        // other code either way, calls onPermissionGranted.
        if (PermissionUtils.hasStorageAccess(this) || requestCode == SplashFragment.REQUEST_CODE_ALL_FILES_PERMISSION) {
            splash.onPermissionGranted();
        } else {
            splash.showForceStorePermissionDialogFragment();
        }
    }

    @Override
    public String getFeatureId() {
        return "Splash";
    }
}
