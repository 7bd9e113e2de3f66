/*
 * Click handler that hands a copy of the adapter's current selection to the activity's delete.
 */
package cleaner.phoneclean.booster.antivirus;

import android.view.View;

import com.talnero.cleanui.deepclean.DeepCleanFileManagerActivity;

import java.util.ArrayList;

/**
 * The file manager's delete button: deletes the selected files.
 */
public class DeleteClickListener implements View.OnClickListener {
    public final DeepCleanFileManagerActivity activity;

    public DeleteClickListener(DeepCleanFileManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Copied because DeleteTask's callback removes deleted entries from the adapter's selected
        // list.
        this.activity.deleteSelectedData(new ArrayList<>(this.activity.mFileManagerAdapter.getSelectedData()));
    }
}
