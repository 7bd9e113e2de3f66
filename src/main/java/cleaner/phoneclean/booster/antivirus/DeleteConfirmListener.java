/*
 * Confirm-dialog OK handler that calls the big-content activity's doDeleteSelectItems and adds no
 * check or state of its own.
 */
package cleaner.phoneclean.booster.antivirus;

import com.talnero.cleanui.clean.ui.BigContentActivity;
import com.talnero.widget.dialog.confirm.ConfirmDialogFragment;

/**
 * The delete confirmation's OK on the big-content screen.
 */
public class DeleteConfirmListener implements ConfirmDialogFragment.OnOkListener {
    public final BigContentActivity activity;

    public DeleteConfirmListener(BigContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOK() {
        this.activity.doDeleteSelectItems();
    }
}
