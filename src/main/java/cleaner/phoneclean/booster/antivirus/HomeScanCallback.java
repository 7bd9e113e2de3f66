package cleaner.phoneclean.booster.antivirus;

import com.talnero.clean.sdk.service.callback.ScanInfo;

import cleaner.phoneclean.booster.antivirus.fragment.HomeFragment;

/**
 * The home page's view of the junk scan: each item adds to the size, the end shows the total and
 * lets the animation go on to its last stage, or the clean state when nothing was found.
 */
public class HomeScanCallback implements JunkScanUiCallback {
    public final HomeFragment fragment;

    public HomeScanCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScanOne(ScanInfo scanInfo) {
        this.fragment.setSize(this.fragment.getSize() + scanInfo.getSize());
        this.fragment.refreshTotalSize(false, false);
        this.fragment.lottieStatus();
    }

    @Override
    public void onScanFinish(long totalSize) {
        this.fragment.setSize(totalSize);
        this.fragment.setOver(true);
        if (totalSize <= 0) {
            this.fragment.showExcellent();
            return;
        }
        this.fragment.refreshTotalSize(true, false);
        this.fragment.lottieStatus();
    }
}
