package cleaner.phoneclean.booster.antivirus;

import com.talnero.cleanui.clean.ui.DeepCleanActivity;

/**
 * Shows the loaded apps on the deep-clean screen and closes its loading dialog.
 */
public class AppLoadCallback implements AppLoader.Listener {
    public final DeepCleanActivity activity;

    public AppLoadCallback(DeepCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAppsLoaded(AnalyzeResult result) {
        if (this.activity.isFinishing()) {
            return;
        }
        this.activity.refreshAppData(result);
        this.activity.closeDialog();
    }
}
