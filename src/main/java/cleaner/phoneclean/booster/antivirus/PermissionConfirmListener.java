package cleaner.phoneclean.booster.antivirus;

import android.provider.Settings;

import com.talnero.widget.dialog.confirm.ConfirmDialogFragment;

import cleaner.phoneclean.booster.antivirus.adapter.BatteryModeAdapter;

/**
 * Opens the system screen that grants the write-settings permission; the adapter turns the mode on
 * when its row is bound again with the permission.
 */
public class PermissionConfirmListener implements ConfirmDialogFragment.OnOkListener {
    public final BatteryModeAdapter adapter;
    public final int tempId;
    public final String path;
    public final BatteryModeSetting setting;

    public PermissionConfirmListener(BatteryModeAdapter adapter, int tempId, String path, BatteryModeSetting setting) {
        this.adapter = adapter;
        this.tempId = tempId;
        this.path = path;
        this.setting = setting;
    }

    @Override
    public void onOK() {
        AnalyticsHub.AnalyticsHolder.reportClick(this.path + "/ok");
        PermissionUtils.openSettings(this.adapter.getMActivity(), Settings.ACTION_MANAGE_WRITE_SETTINGS, true, -1);
    }
}
