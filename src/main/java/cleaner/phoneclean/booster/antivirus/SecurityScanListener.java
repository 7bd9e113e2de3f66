/*
 * Receives the cloud scan's callbacks and drives the fragment: each stage result collects any
 * non-empty group, fills the finished stage's bar and starts the next one, the finish selects
 * every collected group, and an error marks the fragment and shows a dialog.
 */
package cleaner.phoneclean.booster.antivirus;

import android.view.View;

import cleaner.phoneclean.booster.antivirus.security.ui.SecurityFragment;

/**
 * Shows each scan stage's answer on the security screen and moves the progress to the next stage.
 */
public class SecurityScanListener implements CloudVirusScanClient.ScanListener {
    public final SecurityFragment fragment;

    public SecurityScanListener(SecurityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStageResult(int stage, VirusGroup group) {
        SecurityFragment f = this.fragment;
        if (!f.isAdded()) {
            return;
        }
        if (!group.getItems().isEmpty()) {
            f.virusGroupItems.add(group);
        }
        f.cancelAnim();
        f.showScanStatus(group, stage);
        // Stage 0 ends the privacy bar and starts the system one, and stage 1 ends the system bar
        // and starts the virus one; any other stage only fills the virus bar.
        if (stage == 0) {
            f.progressBarPrivacy.setProgress(100);
            f.showStatus(f.progressBarCircleSys, f.ivVirusStatusSys, null, true);
            f.startProgress(f.progressBarSys);
        } else if (stage == 1) {
            f.progressBarSys.setProgress(100);
            f.showStatus(f.progressBarCircleVirus, f.ivVirusStatus, null, true);
            f.startProgress(f.progressBarVirus);
        } else {
            f.progressBarVirus.setProgress(100);
        }
    }

    @Override
    public void onScanFinish(int total) {
        SecurityFragment f = this.fragment;
        if (!f.isAdded()) {
            return;
        }
        f.cancelAnim();
        f.virusCount = total;
        // Every group starts selected, keyed by its list position, which ScanResultUpdateTask
        // later carries over to new positions.
        for (int i = 0; i < f.virusGroupItems.size(); i++) {
            f.selectedGroupMap.put(i, f.virusGroupItems.get(i));
            f.selectMap.put(i, true);
        }
        f.virusResultAdapter.setData(f.virusGroupItems);
        f.showScanFinish(total);
    }

    @Override
    public void onScanError(int errorCode) {
        SecurityFragment f = this.fragment;
        f.isScanning = false;
        f.isError = true;
        f.errorCode = errorCode;
        f.cancelAnim();
        f.flVirus.setVisibility(View.VISIBLE);
        // The numeric error code becomes the dialog's text.
        f.showErrorDialog(String.valueOf(errorCode));
    }
}
