package cleaner.phoneclean.booster.antivirus;

import cleaner.phoneclean.booster.antivirus.ui.ScanPageActivity;

/**
 * When the storage analysis ends, opens the photo results and closes the scan page.
 */
public class ScanPageCallback implements AnalysisManager.AnalysisCallback {
    public final ScanPageActivity activity;

    public ScanPageCallback(ScanPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnalysisCompleted(AnalyzeReport report) {
        if (this.activity.isFinishing()) {
            return;
        }
        new CleanLauncher.Builder(this.activity).open(RouterManager.PATH_IMAGE_CLEAN, "portal", "scan_page");
        this.activity.finish();
    }
}
