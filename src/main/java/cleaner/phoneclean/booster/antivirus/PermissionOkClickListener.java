/*
 * The OK button of a permission dialog: it marks the dialog as acted on, calls the dialog
 * listener's onOK if one is set, and then dismisses the dialog.
 */
package cleaner.phoneclean.booster.antivirus;

import android.view.View;

import com.talnero.cleanui.clean.disclean.dialog.BasePermissionDialog;

public class PermissionOkClickListener implements View.OnClickListener {
    public final BasePermissionDialog dialog;

    public PermissionOkClickListener(BasePermissionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.mAction = true;
        if (this.dialog.mOnClickListener != null) {
            // With no listener set, the dialog is still marked and dismissed.
            this.dialog.mOnClickListener.onOK();
        }
        this.dialog.dismiss();
    }
}
