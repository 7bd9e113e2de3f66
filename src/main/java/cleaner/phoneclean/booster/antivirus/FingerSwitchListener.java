/*
 * Reacts to the fingerprint switch on the app lock settings screen.
 */
package cleaner.phoneclean.booster.antivirus;

import android.widget.CompoundButton;

import cleaner.phoneclean.booster.antivirus.lock.setting.AppLockSettingActivity;
import cleaner.phoneclean.booster.antivirus.lock.widget.PasswordData;

/**
 * Turning fingerprint on asks to confirm first; turning it off is at once.
 */
public class FingerSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final AppLockSettingActivity activity;

    public FingerSwitchListener(AppLockSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Returns when the switch already matches the stored setting, so a change that only
        // mirrors the stored value does nothing.
        if (checked == PasswordData.isFingerprintEnabled()) {
            return;
        }
        if (checked) {
            // Enabling is not stored here; the activity's dialog handles confirming it.
            this.activity.showOpenFingerprintDialog();
        } else {
            // Disabling is stored at once; then the screen redraws and the switch-off is counted
            // under /Finger.
            PasswordData.setFingerprintEnabled(false);
            this.activity.initFingerStatus();
            this.activity.statsClickSwitch(false, "/Finger");
        }
    }
}
