/*
 * Answers ContentActivity's file list. A check refreshes the selection count, an opened item's
 * path is stored before mMsConnection is connected, and a long press enters edit mode.
 */
package cleaner.phoneclean.booster.antivirus;

import com.talnero.cleanui.clean.ui.ContentActivity;

/**
 * The content screen's answers to its list: counts, viewer and edit mode.
 */
public class FileOperateListenerImpl implements FileOperateListener {
    public final ContentActivity activity;

    public FileOperateListenerImpl(ContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemCheck() {
        this.activity.updateSelected();
    }

    @Override
    public void onItemOpen(FileItem item) {
        this.activity.mScanPath = item.getPath();
        if (this.activity.mMsConnection != null) {
            this.activity.mMsConnection.connect();
        }
    }

    @Override
    public void onEditRequest(FileItem item) {
        // Edit mode is only switched on here, never off. The refresh and the count update run
        // either way, so the list redraws in its current mode.
        if (!this.activity.mIsEditable) {
            this.activity.setEditable(true);
        }
        this.activity.mFileManageView.refresh();
        this.activity.updateSelected();
    }
}
