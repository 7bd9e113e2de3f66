package cleaner.phoneclean.booster.antivirus;

import com.talnero.cleanui.clean.ui.ContentActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Deletes the content screen's selection off the main thread, takes the files out of the list
 * and the analysis, and tells the deep-clean screen.
 */
public class DeleteTaskRunnable extends TaskScheduler.Task {
    public final ContentActivity activity;
    public final List<FileItem> mSelected;
    public final List<FileItem> mDeleted = new ArrayList<>();

    public DeleteTaskRunnable(ContentActivity activity) {
        this.activity = activity;
        this.mSelected = activity.mFileManageView.getSelectedItems();
    }

    @Override
    public void execute() {
        for (FileItem item : this.mSelected) {
            File file = new File(item.getPath());
            if (file.delete() || !file.exists()) {
                this.mDeleted.add(item);
            }
        }
        AnalysisManager.getInstance().removeEntries(this.mDeleted);
    }

    @Override
    public void callback(Exception e) {
        for (FileItem item : this.mDeleted) {
            CheckStateHelper.setChecked(item, false);
        }
        this.activity.mIsDelete = true;
        this.activity.mFileManageView.removeItems(this.mDeleted);
        this.activity.updateSelected();
        EventNotifier.getInstance().notifyListeners("deep_clean_image");
    }
}
