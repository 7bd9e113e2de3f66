/*
 * One listener serves four buttons of BigContentActivity and picks the action by comparing the
 * clicked view with the activity's button fields.
 */
package cleaner.phoneclean.booster.antivirus;

import android.view.View;

import com.talnero.cleanui.clean.ui.BigContentActivity;

/**
 * The buttons of the big-content screen: back, edit, select all and delete.
 */
public class ToolbarClickListener implements View.OnClickListener {
    public final BigContentActivity activity;

    public ToolbarClickListener(BigContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // These are identity comparisons: a view that matches none of the four fields does
        // nothing. The right button only turns edit mode on; this listener never turns it off.
        if (view == this.activity.mLeftButton) {
            this.activity.handleBackKey();
        } else if (view == this.activity.mRightButton) {
            this.activity.setEditable(true);
        } else if (view == this.activity.mCheckButton) {
            this.activity.clickCheckView();
        } else if (view == this.activity.mBtnDelete) {
            this.activity.clickDelete();
        }
    }
}
