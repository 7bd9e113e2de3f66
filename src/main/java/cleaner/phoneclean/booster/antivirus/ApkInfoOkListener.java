/*
 * Handles the details dialog's clean button: it marks the row's APK item for cleaning, ticks its
 * checkbox and closes the dialog.
 */
package cleaner.phoneclean.booster.antivirus;

import android.view.View;

import com.talnero.clean.sdk.base.junk.CleanDetailedItem;
import com.talnero.cleanui.clean.widget.ApkInfoCustomDialogFragment;

/**
 * Clean: the APK stays marked for cleaning.
 */
public class ApkInfoOkListener implements View.OnClickListener {
    public final ApkInfoClickListener owner;
    public final ApkInfoCustomDialogFragment dialog;
    public final View row;

    public ApkInfoOkListener(ApkInfoClickListener owner, ApkInfoCustomDialogFragment dialog, View row) {
        this.owner = owner;
        this.dialog = dialog;
        this.row = row;
    }

    @Override
    public void onClick(View v) {
        // The item is read from the row's holder when the button is tapped, so it is whichever
        // item is bound to the row at that moment.
        ApkItemAdapter.ViewHolder holder = (ApkItemAdapter.ViewHolder) this.row.getTag();
        ((CleanDetailedItem) holder.item).checked = true;
        holder.check.setChecked(true);
        this.dialog.dismiss();
    }
}
