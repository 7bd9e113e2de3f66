/*
 * Stores the gesture switch from the app lock settings and counts each change.
 */
package cleaner.phoneclean.booster.antivirus;

import android.widget.CompoundButton;

import cleaner.phoneclean.booster.antivirus.lock.setting.AppLockSettingActivity;
import cleaner.phoneclean.booster.antivirus.lock.widget.PasswordData;

/**
 * Shows or hides the pattern's trail.
 */
public class GestureSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final AppLockSettingActivity activity;

    public GestureSwitchListener(AppLockSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Writing and counting only on a real change keeps a switch that is set from code to the
        // stored value from logging a click.
        if (checked != PasswordData.isGestureEnabled()) {
            PasswordData.setGestureEnabled(checked);
            this.activity.statsClickSwitch(checked, "/Gesture");
        }
    }
}
