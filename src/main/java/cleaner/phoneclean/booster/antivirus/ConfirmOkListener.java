/*
 * Handles the confirmation's OK by turning on fingerprint unlock: it stores the flag, refreshes
 * the settings activity's switch, and records the switch click under "/Finger".
 */
package cleaner.phoneclean.booster.antivirus;

import cleaner.phoneclean.booster.antivirus.lock.setting.AppLockSettingActivity;
import cleaner.phoneclean.booster.antivirus.lock.widget.PasswordData;

import com.talnero.widget.dialog.confirm.ConfirmDialogFragment;

public class ConfirmOkListener implements ConfirmDialogFragment.OnOkListener {
    public final AppLockSettingActivity activity;

    public ConfirmOkListener(AppLockSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOK() {
        PasswordData.setFingerprintEnabled(true);
        this.activity.initFingerStatus();
        this.activity.statsClickSwitch(true, "/Finger");
    }
}
