package cleaner.phoneclean.booster.antivirus;

import cleaner.phoneclean.booster.antivirus.fragment.SplashFragment;

/**
 * The answer to one runtime permission of the splash: the next one is asked when it was granted,
 * the main screen opens after the last, and a refusal shows the forced-storage dialog.
 */
public class SinglePermissionCallback implements PermissionUtils.PermissionRequestCallback {
    public final SplashFragment fragment;
    public final String[] permissions;
    public final int index;
    public final String routeUrl;

    public SinglePermissionCallback(SplashFragment fragment, String[] permissions, int index, String routeUrl) {
        this.fragment = fragment;
        this.permissions = permissions;
        this.index = index;
        this.routeUrl = routeUrl;
    }

    @Override
    public void onPermissionResult(boolean granted, String[] permissions) {
        RouteNavigator.reportEvent(this.routeUrl + (granted ? "/Allow" : "/Deny"));
        if (!granted) {
            this.fragment.showForceStorePermissionDialogFragment();
        } else if (this.index + 1 < this.permissions.length) {
            this.fragment.showSinglePermissionDialog(this.permissions, this.index + 1);
        } else {
            this.fragment.onPermissionGranted();
        }
    }
}
