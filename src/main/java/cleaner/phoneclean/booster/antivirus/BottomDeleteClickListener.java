package cleaner.phoneclean.booster.antivirus;

import android.view.View;

import com.talnero.cleanui.clean.ui.ContentActivity;

/**
 * The content screen's delete button: asks before deleting the selection.
 */
public class BottomDeleteClickListener implements View.OnClickListener {
    public final ContentActivity activity;

    public BottomDeleteClickListener(ContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.deleteSelectItems();
    }
}
