package cleaner.phoneclean.booster.antivirus;

import com.talnero.clean.sdk.base.junk.CleanDetailedItem;
import com.talnero.clean.sdk.service.callback.ScanInfo;

import java.util.List;

/**
 * What ScanHelper reports during a junk scan: each item, each finished group, the whole result.
 */
public interface ScanCallback {
    void onScanOne(ScanInfo scanInfo);

    void onScanFinishedType(int type, CleanGroup group);

    void onScanFinish(List<CleanGroup> groups, List<List<CleanDetailedItem>> childItems);
}
