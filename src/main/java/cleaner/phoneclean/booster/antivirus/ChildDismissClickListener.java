package cleaner.phoneclean.booster.antivirus;

import android.view.View;

import cleaner.phoneclean.booster.antivirus.safebox.dialog.AutoDismissRadioDialogFragment;

/**
 * Takes the taps on the dialog's card, so that they do not reach the closing background.
 */
public class ChildDismissClickListener implements View.OnClickListener {
    public final AutoDismissRadioDialogFragment.AutoDismissDialogController controller;

    public ChildDismissClickListener(AutoDismissRadioDialogFragment.AutoDismissDialogController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
    }
}
