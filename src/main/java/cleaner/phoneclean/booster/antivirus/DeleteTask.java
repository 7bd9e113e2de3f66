/*
 * Copies the chosen entries at construction and deletes them in execute, gathering failures into
 * the activity's mDeleteFailedList; the callback removes each deleted entry from the adapter, the
 * activity's full list and the selection, then refreshes the screen.
 */
package cleaner.phoneclean.booster.antivirus;

import com.talnero.cleanui.deepclean.DeepCleanFileManagerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Deletes the chosen files off the main thread, takes them out of the analysis results, then
 * updates the file manager's list, count, size and button.
 */
public class DeleteTask extends TaskScheduler.Task {
    public final DeepCleanFileManagerActivity activity;
    public final List<AppEntry> mSelected;
    /**
     * Starts empty, so the callback leaves the lists untouched if execute failed before assigning
     * it.
     */
    public List<AppEntry> mDeleted = new ArrayList<>();

    public DeleteTask(DeepCleanFileManagerActivity activity, List<AppEntry> selected) {
        this.activity = activity;
        this.mSelected = new ArrayList<>(selected);
    }

    @Override
    public void execute() {
        this.mDeleted = AnalysisManager.getInstance().deleteFiles(this.mSelected, this.activity.mDeleteFailedList);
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
        // With no items left, the empty view is shown instead of a size update.
        if (activity.mAllItems.isEmpty()) {
            activity.showEmptyView();
        } else {
            activity.updateTotalSize();
        }
        activity.updateCleanButtonState();
    }
}
