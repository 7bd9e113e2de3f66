/*
 * Keeps total, used and percent of the data partition in static fields, which are overwritten on
 * each refresh and are zero before the first.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

/**
 * The internal storage's use, as refresh last measured it.
 */
public class StorageInfo {
    public static long totalBytes;
    public static long usedBytes;
    public static int usagePercent;

    public static void refresh(Context context) {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        totalBytes = stat.getTotalBytes();
        usedBytes = totalBytes - stat.getAvailableBytes();
        // E.g. 40 used of 64 total gives 4000 / 64 = 62 (truncated); a zero total gives 0.
        usagePercent = totalBytes > 0 ? (int) (usedBytes * 100 / totalBytes) : 0;
    }
}
