/*
 * Each call returns a new ConfirmDialogFragment.Builder, typed as the DialogBuilder base.
 */
package cleaner.phoneclean.booster.antivirus;

import com.talnero.widget.dialog.confirm.ConfirmDialogFragment;

public class DialogBuilderFactory {

    public static DialogBuilder create() {
        return new ConfirmDialogFragment.Builder();
    }
}
