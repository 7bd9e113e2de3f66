/*
 * Registered with AnalysisManager for a ContentActivity. After each completed run it has the
 * activity reload through initData, ignoring the report it was passed, and skips the reload once
 * the activity is finishing.
 */
package cleaner.phoneclean.booster.antivirus;

import com.talnero.cleanui.clean.ui.ContentActivity;

/**
 * Shows a new analysis on the content screen.
 */
public class AnalysisCallbackImpl implements AnalysisManager.AnalysisCallback {
    public final ContentActivity activity;

    public AnalysisCallbackImpl(ContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnalysisCompleted(AnalyzeReport report) {
        if (!this.activity.isFinishing()) {
            this.activity.initData();
        }
    }
}
