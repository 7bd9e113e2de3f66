/*
 * Handles the switch of one battery-mode row in BatteryModeAdapter, at the row position fixed when
 * the listener is made.
 */
package cleaner.phoneclean.booster.antivirus;

import android.widget.CompoundButton;

import com.talnero.base.core.utils.lang.ObjectStore;

import cleaner.phoneclean.booster.antivirus.adapter.BatteryModeAdapter;

/**
 * A mode's switch: on applies the mode and turns the others off, or asks for the write-settings
 * permission first; off forgets it.
 */
public class ModeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final BatteryModeAdapter adapter;
    public final int position;

    public ModeCheckListener(BatteryModeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        BatteryModeSetting setting = this.adapter.getMDataList().get(this.position).getSetting();
        // Turning the switch on without the write-settings permission only shows the permission
        // dialog and returns, so nothing is saved or applied.
        if (isChecked && !PermissionUtils.canWriteSettings(ObjectStore.getContext())) {
            this.adapter.showSettingPermissionDialog(setting, this.position);
            return;
        }
        // The preference key is the position as text, so row 2 saves under the key 2.
        Prefs.putPref(String.valueOf(this.position), isChecked);
        if (isChecked) {
            BatteryStatus.applySetting(setting);
            this.adapter.updateChecked(this.position);
        }
        // Runs for both on and off, so the row's info follows the new state.
        this.adapter.isVisibleInfo(this.position, isChecked);
    }
}
