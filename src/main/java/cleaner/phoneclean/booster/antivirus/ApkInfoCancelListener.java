/*
 * Handles the details dialog's keep button: it unmarks the APK item, clears the row's checkbox and
 * closes the dialog.
 */
package cleaner.phoneclean.booster.antivirus;

import android.view.View;

import com.talnero.clean.sdk.base.junk.CleanDetailedItem;
import com.talnero.cleanui.clean.widget.ApkInfoCustomDialogFragment;

/**
 * Keep: the APK is no longer marked for cleaning.
 */
public class ApkInfoCancelListener implements View.OnClickListener {
    public final ApkInfoClickListener owner;
    public final ApkInfoCustomDialogFragment dialog;
    public final CleanDetailedItem item;
    /**
     * The row view whose tag holds its ApkItemAdapter.ViewHolder, set when the adapter created the
     * row.
     */
    public final View row;

    public ApkInfoCancelListener(ApkInfoClickListener owner, ApkInfoCustomDialogFragment dialog, CleanDetailedItem item, View row) {
        this.owner = owner;
        this.dialog = dialog;
        this.item = item;
        this.row = row;
    }

    @Override
    public void onClick(View v) {
        // The item's flag and the checkbox are both cleared, so the data and the row agree before
        // the dialog goes.
        this.item.checked = false;
        ((ApkItemAdapter.ViewHolder) this.row.getTag()).check.setChecked(false);
        this.dialog.dismiss();
    }
}
