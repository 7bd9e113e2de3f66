package cleaner.phoneclean.booster.antivirus;

import com.talnero.widget.dialog.confirm.ConfirmDialogFragment;

import cleaner.phoneclean.booster.antivirus.fragment.SplashFragment;

/**
 * Grant on the all-files dialog: opens the system's all-files access screen under the request
 * code; SplashActivity reads the answer when it returns.
 */
public class AllFilesGrantCallback implements ConfirmDialogFragment.OnOkListener {
    public final SplashFragment fragment;
    public final int requestCode;

    public AllFilesGrantCallback(SplashFragment fragment, int requestCode) {
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    @Override
    public void onOK() {
        if (this.fragment.getActivity() == null
                || !PermissionUtils.openSettings(this.fragment.getActivity(), "android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", true, this.requestCode)) {
            this.fragment.onPermissionGranted();
        }
    }
}
