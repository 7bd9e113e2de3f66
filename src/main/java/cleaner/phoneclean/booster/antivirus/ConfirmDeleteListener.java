/*
 * Passes the delete confirmation's OK to the activity's doDeleteSelectItems, which deletes the
 * current selection.
 */
package cleaner.phoneclean.booster.antivirus;

import com.talnero.cleanui.clean.ui.ContentActivity;
import com.talnero.widget.dialog.confirm.ConfirmDialogFragment;

/**
 * The delete confirmation's OK: deletes the selection.
 */
public class ConfirmDeleteListener implements ConfirmDialogFragment.OnOkListener {
    public final ContentActivity activity;

    public ConfirmDeleteListener(ContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOK() {
        this.activity.doDeleteSelectItems();
    }
}
