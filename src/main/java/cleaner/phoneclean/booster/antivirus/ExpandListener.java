package cleaner.phoneclean.booster.antivirus;

import com.talnero.cleanui.clean.ui.ContentActivity;

/**
 * A tapped file of a group opens in a viewer.
 */
public class ExpandListener implements ExpandableAdapter.ItemListener {
    public final ContentActivity activity;

    public ExpandListener(ContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChildClick(FileItem item) {
        this.activity.mDataListener.onItemOpen(item);
    }
}
