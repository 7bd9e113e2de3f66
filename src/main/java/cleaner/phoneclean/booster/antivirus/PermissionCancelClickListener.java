/*
 * The cancel button of a permission dialog: it marks the dialog as acted on, tells the dialog's
 * listener of the cancel, then dismisses the dialog.
 */
package cleaner.phoneclean.booster.antivirus;

import android.view.View;

import com.talnero.cleanui.clean.disclean.dialog.BasePermissionDialog;

public class PermissionCancelClickListener implements View.OnClickListener {
    public final BasePermissionDialog dialog;

    public PermissionCancelClickListener(BasePermissionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.mAction = true;
        // The listener is optional; with none set, the dialog is still marked and dismissed.
        if (this.dialog.mOnClickListener != null) {
            this.dialog.mOnClickListener.onCancel();
        }
        this.dialog.dismiss();
    }
}
