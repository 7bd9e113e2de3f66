package cleaner.phoneclean.booster.antivirus;

import com.talnero.cleanui.clean.ui.ContentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Deletes the content screen's selection off the main thread, takes the files out of the list
 * and the analysis, and tells the deep-clean screen.
 */
public class ContentDeleteTask extends TaskScheduler.Task {
    public final ContentActivity activity;
    public final List<FileItem> mSelected;
    public List<FileItem> mDeleted = new ArrayList<>();

    public ContentDeleteTask(ContentActivity activity) {
        this.activity = activity;
        this.mSelected = activity.mFileManageView.getSelectedItems();
    }

    @Override
    public void execute() {
        this.mDeleted = AnalysisManager.getInstance().deleteFiles(this.mSelected, null);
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
