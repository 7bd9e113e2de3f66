/*
 * Click listener that gets the controller's dialog through the static getDialog accessor and
 * dismisses it on any click of the view it is set on, with no check of its own before dismissing.
 */
package cleaner.phoneclean.booster.antivirus;

import android.view.View;

import cleaner.phoneclean.booster.antivirus.safebox.dialog.AutoDismissRadioDialogFragment;

/**
 * A tap beside the dialog's card closes the dialog.
 */
public class ViewDismissClickListener implements View.OnClickListener {
    public final AutoDismissRadioDialogFragment.AutoDismissDialogController controller;

    public ViewDismissClickListener(AutoDismissRadioDialogFragment.AutoDismissDialogController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        AutoDismissRadioDialogFragment.AutoDismissDialogController.getDialog(this.controller).dismiss();
    }
}
