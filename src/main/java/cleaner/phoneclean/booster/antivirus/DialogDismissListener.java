/*
 * Click handler that dismisses the dialog through the ShareDialogFragment.DialogController it was
 * given whenever the bound view is clicked.
 */
package cleaner.phoneclean.booster.antivirus;

import android.view.View;

import com.talnero.widget.dialog.share.ShareDialogFragment;

public class DialogDismissListener implements View.OnClickListener {
    public final ShareDialogFragment.DialogController controller;

    public DialogDismissListener(ShareDialogFragment.DialogController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        this.controller.dismiss();
    }
}
