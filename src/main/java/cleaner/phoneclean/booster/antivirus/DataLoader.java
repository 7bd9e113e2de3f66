/*
 * Captures the callback when load is called and runs an AnalyzeTask through TaskScheduler; the
 * task's execute fills the report, and its callback step hands the report on.
 */
package cleaner.phoneclean.booster.antivirus;

/**
 * Runs the storage analysis off the main thread and hands the report to its callback and to
 * AnalysisManager's callbacks on the main thread.
 */
public class DataLoader {
    public AnalysisManager.AnalysisCallback mCallback;

    public void setCallback(AnalysisManager.AnalysisCallback callback) {
        this.mCallback = callback;
    }

    /**
     * The task keeps the callback that is set at this moment, so setCallback must come before load
     * to affect this run.
     */
    public void load() {
        TaskScheduler.execute(new AnalyzeTask(this.mCallback));
    }

    public static class AnalyzeTask extends TaskScheduler.Task {
        public final AnalysisManager.AnalysisCallback mCallback;
        public AnalyzeReport mReport;

        public AnalyzeTask(AnalysisManager.AnalysisCallback callback) {
            this.mCallback = callback;
        }

        @Override
        public void execute() {
            this.mReport = AnalysisManager.getInstance().analyze();
        }

        @Override
        public void callback(Exception e) {
            if (e != null) {
                Logger.error("DataLoader", "analysis failed", e);
            }
            if (this.mReport != null) {
                AnalysisManager.getInstance().notifyCompleted(this.mReport);
            }
            if (this.mCallback != null) {
                // Called even when the analysis failed, so the callback can receive a null report.
                this.mCallback.onAnalysisCompleted(this.mReport);
            }
        }
    }
}
