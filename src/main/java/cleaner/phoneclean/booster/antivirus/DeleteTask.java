package cleaner.phoneclean.booster.antivirus;

import com.talnero.cleanui.deepclean.DeepCleanFileManagerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Deletes the chosen files off the main thread, takes them out of the analysis results, then
 * updates the file manager's list, count, size and button.
 */
public class DeleteTask extends TaskScheduler.Task {
    public final DeepCleanFileManagerActivity activity;
    public final List<AppEntry> mSelected;
    public final List<AppEntry> mDeleted = new ArrayList<>();

    public DeleteTask(DeepCleanFileManagerActivity activity, List<AppEntry> selected) {
        this.activity = activity;
        this.mSelected = new ArrayList<>(selected);
    }

    @Override
    public void execute() {
        for (AppEntry entry : this.mSelected) {
            File file = new File(entry.getPath());
            if (file.delete() || !file.exists()) {
                this.mDeleted.add(entry);
            } else {
                this.activity.mDeleteFailedList.add(entry);
            }
        }
        AnalysisManager.getInstance().removeEntries(this.mDeleted);
    }

    @Override
    public void callback(Exception e) {
        DeepCleanFileManagerActivity activity = this.activity;
        for (AppEntry entry : this.mDeleted) {
            activity.mFileManagerAdapter.removeData(entry);
            activity.mAllItems.remove(entry);
            activity.mFileManagerAdapter.getSelectedData().remove(entry);
        }
        activity.mIsDelete = true;
        activity.mFileManagerAdapter.notifyDataSetChanged();
        activity.logDelete();
        if (activity.mAllItems.isEmpty()) {
            activity.showEmptyView();
        } else {
            activity.updateTotalSize();
        }
        activity.updateCleanButtonState();
    }
}
