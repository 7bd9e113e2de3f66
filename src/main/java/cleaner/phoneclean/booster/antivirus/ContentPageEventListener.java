package cleaner.phoneclean.booster.antivirus;

import com.talnero.cleanui.clean.ui.BigContentActivity;

/**
 * A check change on the page updates the screen's title and delete button.
 */
public class ContentPageEventListener implements ContentPageListener {
    public final BigContentActivity activity;

    public ContentPageEventListener(BigContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectChanged() {
        this.activity.updateSelectedStatus();
        this.activity.updateEditableView();
    }
}
