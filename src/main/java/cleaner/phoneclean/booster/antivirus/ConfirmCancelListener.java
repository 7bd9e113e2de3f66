/*
 * Handles a cancelled confirmation by having the settings activity reread the fingerprint state
 * through initFingerStatus; it stores no setting itself.
 */
package cleaner.phoneclean.booster.antivirus;

import cleaner.phoneclean.booster.antivirus.lock.setting.AppLockSettingActivity;

import com.talnero.widget.dialog.confirm.ConfirmDialogFragment;

/**
 * A refused confirmation puts the fingerprint switch back.
 */
public class ConfirmCancelListener implements ConfirmDialogFragment.OnCancelListener {
    public final AppLockSettingActivity activity;

    public ConfirmCancelListener(AppLockSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        this.activity.initFingerStatus();
    }
}
