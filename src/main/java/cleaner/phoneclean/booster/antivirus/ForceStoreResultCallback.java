package cleaner.phoneclean.booster.antivirus;

import com.talnero.widget.dialog.confirm.ConfirmDialogFragment;

import cleaner.phoneclean.booster.antivirus.fragment.SplashFragment;

/**
 * The forced-storage dialog's answer: allow asks for storage again, unless it was granted before
 * the dialog opened; cancel goes on to the main screen without it.
 */
public class ForceStoreResultCallback implements ConfirmDialogFragment.OnOkListener, ConfirmDialogFragment.OnCancelListener {
    public final SplashFragment fragment;
    public final boolean hadPermission;

    public ForceStoreResultCallback(SplashFragment fragment, boolean hadPermission) {
        this.fragment = fragment;
        this.hadPermission = hadPermission;
    }

    @Override
    public void onOK() {
        if (this.hadPermission) {
            this.fragment.onPermissionGranted();
        } else {
            this.fragment.showStoragePermission(false);
        }
    }

    @Override
    public void onCancel() {
        this.fragment.onPermissionGranted();
    }
}
