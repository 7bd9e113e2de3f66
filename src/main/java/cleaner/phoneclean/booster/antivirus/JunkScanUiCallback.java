package cleaner.phoneclean.booster.antivirus;

import com.talnero.clean.sdk.service.callback.ScanInfo;

/**
 * What the screens hear of the junk scan, on the main thread.
 */
public interface JunkScanUiCallback {
    void onScanOne(ScanInfo scanInfo);

    void onScanFinish(long totalSize);
}
