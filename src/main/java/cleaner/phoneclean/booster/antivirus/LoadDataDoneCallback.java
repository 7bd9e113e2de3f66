package cleaner.phoneclean.booster.antivirus;

import com.talnero.cleanui.clean.ui.BigContentActivity;

/**
 * A loaded page refreshes the screen's title and delete button.
 */
public class LoadDataDoneCallback implements ContentPage.LoadDataDoneCallBack {
    public final BigContentActivity activity;

    public LoadDataDoneCallback(BigContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadDataDone() {
        this.activity.updateSelectedStatus();
        this.activity.updateEditableView();
    }
}
