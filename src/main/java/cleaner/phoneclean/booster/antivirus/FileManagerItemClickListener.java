/*
 * Keeps the file manager's select-all box and clean button in step with row checks. A previewed
 * file is opened by storing its path and then connecting the activity's mMsConnection.
 */
package cleaner.phoneclean.booster.antivirus;

import com.talnero.cleanui.deepclean.DeepCleanFileManagerActivity;
import com.talnero.cleanui.deepclean.FileManagerAdapter;

/**
 * The file manager's rows: a check change updates the delete button and the select-all box, a
 * cover click opens the file in a viewer.
 */
public class FileManagerItemClickListener implements FileManagerAdapter.OnItemClickListener {
    public final DeepCleanFileManagerActivity activity;

    public FileManagerItemClickListener(DeepCleanFileManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        FileManagerAdapter adapter = this.activity.mFileManagerAdapter;
        // The box counts as all selected when the selection count equals the row count, for
        // example 5 of 5. With 4 of 5 the box is unchecked.
        boolean all = adapter.getSelectedData().size() == adapter.getItemCount();
        if (this.activity.mSelectAllView.isChecked() != all) {
            // The activity's listener is removed while the box is set, so this change does not
            // fire as a user select-all. It is put back afterwards.
            this.activity.mSelectAllView.setOnCheckedChangeListener(null);
            this.activity.mSelectAllView.setChecked(all);
            this.activity.mSelectAllView.setOnCheckedChangeListener(this.activity);
        }
        this.activity.updateCleanButtonState();
    }

    @Override
    public void onPreviewClick(AppEntry data) {
        // The path is stored before connect() so it is already in place when the connection runs.
        this.activity.mScanPath = data.getPath();
        if (this.activity.mMsConnection != null) {
            this.activity.mMsConnection.connect();
        }
    }
}
