/*
 * Implements the SDK's scan callback by forwarding each event to the matching access$ method on
 * the ScanHelper singleton. Events that carry a junk object pass it along. The class keeps no
 * state and does no work of its own, so each callback runs in ScanHelper on whatever thread the
 * SDK calls from.
 */
package cleaner.phoneclean.booster.antivirus;

import com.cloud.cleanjunksdk.AdJunk;
import com.cloud.cleanjunksdk.ApkJunk;
import com.cloud.cleanjunksdk.CacheJunk;
import com.cloud.cleanjunksdk.LogJunk;
import com.cloud.cleanjunksdk.ResidualJunk;
import com.cloud.cleanjunksdk.SdkScanListener;

/**
 * Hands the SDK's scan events to ScanHelper.
 */
public final class CleanScanListener implements SdkScanListener {
    /**
     * The start event goes to ScanHelper before any emit or finish events for the scan.
     */
    public void onScanStarted() { ScanHelper.access$onScanStarted(ScanHelper.INSTANCE); }

    /**
     * Each emit-one call hands over a single junk item; the finished calls end one junk kind each.
     */
    public void onCacheJunkEmitOne(CacheJunk junk) { ScanHelper.access$onCacheJunkEmitOne(ScanHelper.INSTANCE, junk); }

    public void onAppCacheScanFinished() { ScanHelper.access$onAppCacheScanFinished(ScanHelper.INSTANCE); }

    public void onResidualEmitOne(ResidualJunk junk) { ScanHelper.access$onResidualEmitOne(ScanHelper.INSTANCE, junk); }

    public void onResidualScanFinished() { ScanHelper.access$onResidualScanFinished(ScanHelper.INSTANCE); }

    public void onLogJunkEmitOne(LogJunk junk) { ScanHelper.access$onLogJunkEmitOne(ScanHelper.INSTANCE, junk); }

    public void onLogScanFinished() { ScanHelper.access$onLogScanFinished(ScanHelper.INSTANCE); }

    public void onAdJunkEmitOne(AdJunk junk) { ScanHelper.access$onAdJunkEmitOne(ScanHelper.INSTANCE, junk); }

    public void onAdScanFinished() { ScanHelper.access$onAdScanFinished(ScanHelper.INSTANCE); }

    public void onApkJunkEmitOne(ApkJunk junk) { ScanHelper.access$onApkJunkEmitOne(ScanHelper.INSTANCE, junk); }

    public void onApkScanFinished() { ScanHelper.access$onApkScanFinished(ScanHelper.INSTANCE); }

    /**
     * Error and timeout carry no junk; ScanHelper alone decides what they end.
     */
    public void onScanError() { ScanHelper.access$onScanError(ScanHelper.INSTANCE); }

    public void onScanTimeOut() { ScanHelper.access$onScanTimeOut(ScanHelper.INSTANCE); }
}
