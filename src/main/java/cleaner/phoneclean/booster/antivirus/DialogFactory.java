/*
 * Same as DialogBuilderFactory.create: each call returns a new ConfirmDialogFragment.Builder, seen
 * as a DialogBuilder.
 */
package cleaner.phoneclean.booster.antivirus;

import com.talnero.widget.dialog.confirm.ConfirmDialogFragment;

public class DialogFactory {

    public static DialogBuilder createBuilder() {
        return new ConfirmDialogFragment.Builder();
    }
}
