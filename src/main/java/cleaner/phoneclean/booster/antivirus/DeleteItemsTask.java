package cleaner.phoneclean.booster.antivirus;

import com.talnero.cleanui.clean.ui.BigContentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Deletes the page's selection off the main thread, takes the files out of the page and the
 * analysis, and tells the deep-clean screen.
 */
public class DeleteItemsTask extends TaskScheduler.Task {
    public final BigContentActivity activity;
    public final List<FileItem> mSelected;
    public List<FileItem> mDeleted = new ArrayList<>();

    public DeleteItemsTask(BigContentActivity activity) {
        this.activity = activity;
        this.mSelected = activity.mLocalPage.getSelectedItems();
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
        this.activity.mLocalPage.removeItems(this.mDeleted);
        this.activity.updateSelectedStatus();
        this.activity.updateEditableView();
        EventNotifier.getInstance().notifyListeners("deep_clean_update");
    }
}
