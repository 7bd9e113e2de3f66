package cleaner.phoneclean.booster.antivirus;

import com.talnero.cleanui.clean.ui.DeepCleanActivity;

/**
 * Fills the deep-clean tiles when the storage analysis ends and reports how long it took.
 */
public class DataLoadCallback implements AnalysisManager.AnalysisCallback {
    public final DeepCleanActivity activity;

    public DataLoadCallback(DeepCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnalysisCompleted(AnalyzeReport report) {
        if (this.activity.isFinishing()) {
            return;
        }
        this.activity.refreshDeepData(report);
        this.activity.closeDialog();
        this.activity.stateLoadTimeLog(System.currentTimeMillis() - this.activity.loadTime);
    }
}
