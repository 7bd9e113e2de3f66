/*
 * Measures the data partition with StatFs and memory with ActivityManager. Byte counts become
 * texts through SizeFormatter and whole percentages through percent. getStorageSizes also stores
 * the storage percent in a static field, so storagePercent is only current after that call.
 */
package cleaner.phoneclean.booster.antivirus;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.util.Pair;

/**
 * Device storage and memory use: sizes as (total, used) texts and the used percent.
 */
public class StorageHelper {
    /**
     * Zero until getStorageSizes first runs; each call overwrites it.
     */
    public static int storagePercent;

    public static Pair<String, String> getStorageSizes(Context context) {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long total = statFs.getTotalBytes();
        long used = total - statFs.getAvailableBytes();
        storagePercent = percent(used, total);
        return new Pair<>(SizeFormatter.format(total), SizeFormatter.format(used));
    }

    public static ActivityManager.MemoryInfo memoryInfo(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info;
    }

    public static int getMemoryPercent(Context context) {
        ActivityManager.MemoryInfo info = memoryInfo(context);
        return percent(info.totalMem - info.availMem, info.totalMem);
    }

    public static Pair<String, String> getMemorySizes(Context context) {
        ActivityManager.MemoryInfo info = memoryInfo(context);
        return new Pair<>(SizeFormatter.format(info.totalMem), SizeFormatter.format(info.totalMem - info.availMem));
    }

    public static int percent(long used, long total) {
        // Integer division truncates, so 3 used of 8 total gives 300 / 8 = 37. A total of zero or
        // less gives 0 instead of dividing by zero.
        return total <= 0 ? 0 : (int) (used * 100 / total);
    }
}
