package cleaner.phoneclean.booster.antivirus;

import android.view.View;

import cleaner.phoneclean.booster.antivirus.fragment.SplashFragment;

/**
 * The splash's agree button: the agreement is accepted for good, then storage access is asked for,
 * or the main screen opens when it is already granted.
 */
public class AgreeClickListener implements View.OnClickListener {
    public final SplashFragment fragment;

    public AgreeClickListener(SplashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Prefs.putPref(SplashActivity.KEY_AGREEMENT_ACCEPTED, true);
        RouteNavigator.trackClick("/First_page/Agree_permission/AgreeBtn");
        if (PermissionUtils.hasStorageAccess(view.getContext())) {
            this.fragment.gotoMainActivity();
        } else {
            this.fragment.showStoragePermission(true);
        }
    }
}
