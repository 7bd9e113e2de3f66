/*
 * Each method wraps one SDK junk in a ScanInfo made of a fixed type code for that junk kind, its
 * location and its size; all are stateless static builders.
 */
package cleaner.phoneclean.booster.antivirus;

import com.cloud.cleanjunksdk.AdJunk;
import com.cloud.cleanjunksdk.ApkJunk;
import com.cloud.cleanjunksdk.CacheJunk;
import com.cloud.cleanjunksdk.LogJunk;
import com.cloud.cleanjunksdk.ResidualJunk;
import com.talnero.clean.sdk.service.callback.ScanInfo;

/**
 * Turns one emitted junk of the SDK into the ScanInfo the screens are told about.
 */
public class ScanInfoFactory {

    public static ScanInfo createScanInfoAd(AdJunk junk) {
        return new ScanInfo(3, junk.getPath(), junk.getSize());
    }

    public static ScanInfo createScanInfoApk(ApkJunk junk) {
        return new ScanInfo(0, junk.getPath(), junk.getSize());
    }

    public static ScanInfo createScanInfoLog(LogJunk junk) {
        return new ScanInfo(6, junk.getPath(), junk.getSize());
    }

    public static ScanInfo createScanInfoAppCache(CacheJunk junk) {
        // App cache is the one kind identified by its package name rather than a file path, so the
        // path field of this ScanInfo holds the package.
        return new ScanInfo(1, junk.getPackageName(), junk.getSize());
    }

    public static ScanInfo createScanInfoResidual(ResidualJunk junk) {
        return new ScanInfo(2, junk.getPath(), junk.getSize());
    }
}
