package com.cloud.cleanjunksdk;

/**
 * Stand-in for the junk-clean SDK's scan listener: one emit per junk found, one finish per type.
 */
public interface SdkScanListener {
    void onScanStarted();

    void onCacheJunkEmitOne(CacheJunk junk);

    void onAppCacheScanFinished();

    void onResidualEmitOne(ResidualJunk junk);

    void onResidualScanFinished();

    void onLogJunkEmitOne(LogJunk junk);

    void onLogScanFinished();

    void onAdJunkEmitOne(AdJunk junk);

    void onAdScanFinished();

    void onApkJunkEmitOne(ApkJunk junk);

    void onApkScanFinished();

    void onScanError();

    void onScanTimeOut();
}
