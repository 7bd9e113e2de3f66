/*
 * Runs when the write-settings dialog is cancelled. It reports a click on the path with /cancel
 * appended, for example "X/cancel" for path "X". If the mode was not already open, it clears the
 * adapter's pending id and unchecks the row given by tempId.
 */
package cleaner.phoneclean.booster.antivirus;

import com.talnero.widget.dialog.confirm.ConfirmDialogFragment;

import cleaner.phoneclean.booster.antivirus.adapter.BatteryModeAdapter;

import kotlin.jvm.internal.Ref;

/**
 * The permission was refused: the mode's switch goes off again.
 */
public class PermissionCancelListener implements ConfirmDialogFragment.OnCancelListener {
    public final BatteryModeAdapter adapter;
    public final Ref.BooleanRef isOpen;
    public final String path;
    public final int tempId;

    public PermissionCancelListener(BatteryModeAdapter adapter, Ref.BooleanRef isOpen, String path, int tempId) {
        this.adapter = adapter;
        this.isOpen = isOpen;
        this.path = path;
        this.tempId = tempId;
    }

    @Override
    public void onCancel() {
        AnalyticsHub.AnalyticsHolder.reportClick(this.path + "/cancel");
        // isOpen is a shared ref, so its value is read when the cancel happens, not when the
        // listener was built. When it is true, the switch is left as it is.
        if (!this.isOpen.element) {
            this.adapter.setTempId(-1);
            this.adapter.isChecked(this.tempId, false);
        }
    }
}
