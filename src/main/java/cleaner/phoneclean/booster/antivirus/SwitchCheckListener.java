package cleaner.phoneclean.booster.antivirus;

import android.widget.CompoundButton;

import cleaner.phoneclean.booster.antivirus.toolbar.ToolbarService;
import cleaner.phoneclean.booster.antivirus.ui.SettingActivity;

/**
 * The toolbar switch. Turning it on without notification permission stores the wish and asks for the
 * permission first; SettingActivity starts the toolbar when it resumes with the permission granted.
 */
public class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingActivity activity;

    public SwitchCheckListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ToolbarSettings.setEnabled(isChecked);
        if (!isChecked) {
            ToolbarService.controller.hide(this.activity);
        } else if (PermissionUtils.isNotificationEnabled(this.activity)) {
            this.activity.showPermanentToolbar();
        } else {
            this.activity.mGotoRequestPermission = true;
            PermissionUtils.requestNotificationAccess(this.activity, -1);
        }
    }
}
