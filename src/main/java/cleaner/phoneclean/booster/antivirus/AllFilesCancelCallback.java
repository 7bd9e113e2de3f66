/*
 * Cancel listener for the splash screen's all-files access dialog. Instead of ending the flow, it
 * hands control back to SplashFragment to show the forced storage permission dialog again.
 */
package cleaner.phoneclean.booster.antivirus;

import com.talnero.widget.dialog.confirm.ConfirmDialogFragment;

import cleaner.phoneclean.booster.antivirus.fragment.SplashFragment;

/**
 * Cancel on the all-files dialog: the forced-storage dialog asks once more.
 */
public class AllFilesCancelCallback implements ConfirmDialogFragment.OnCancelListener {
    public final SplashFragment fragment;

    public AllFilesCancelCallback(SplashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
        this.fragment.showForceStorePermissionDialogFragment();
    }
}
