package cleaner.phoneclean.booster.antivirus;

import com.talnero.cleanui.clean.ui.BigContentActivity;

/**
 * Redraws the screen's title and bottom bar for its edit state, on the main thread.
 */
public class EditableViewUpdateTask extends TaskScheduler.TaskCallback {
    public final BigContentActivity activity;

    public EditableViewUpdateTask(BigContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(Exception e) {
        if (this.activity.isFinishing()) {
            return;
        }
        boolean editable = this.activity.isEditable();
        this.activity.updateTitleLayout(editable);
        this.activity.updateBottomLayout(editable);
    }
}
