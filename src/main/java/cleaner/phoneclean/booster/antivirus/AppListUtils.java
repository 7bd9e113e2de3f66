/*
 * Lists running user apps: installed, not system, not stopped and not this app. When usage access
 * is granted, they must also have been used in the last 24 hours. getUsedPackages returns null
 * without access, and getPackageList then applies only the flag checks. getAppIcon falls back to
 * the default activity icon for a missing package.
 */
package cleaner.phoneclean.booster.antivirus;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The user's apps that are running: installed, not system, not force-stopped and, with usage
 * access, used in the last day.
 */
public class AppListUtils {
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms, one day.
     */
    public static final long USAGE_WINDOW = 24 * 60 * 60 * 1000L;

    public static List<String> getPackageList(Context context) {
        List<String> result = new ArrayList<>();
        Set<String> used = getUsedPackages(context);
        PackageManager pm = context.getPackageManager();
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            // FLAG_STOPPED marks apps that were force-stopped or never launched since install, so
            // they count as not running.
            if ((info.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_STOPPED)) != 0
                    || info.packageName.equals(context.getPackageName())) {
                continue;
            }
            // A null set means there is no usage access, so no usage filter applies; an empty set,
            // in contrast, drops every app.
            if (used == null || used.contains(info.packageName)) {
                result.add(info.packageName);
            }
        }
        return result;
    }

    /**
     * The packages used in the last day, or null without usage access.
     */
    public static Set<String> getUsedPackages(Context context) {
        if (!UsagePermissionUtils.hasPermission(context)) {
            return null;
        }
        UsageStatsManager usm = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        long now = System.currentTimeMillis();
        Set<String> used = new HashSet<>();
        // Daily buckets can start before the window, so each package's last use is checked again
        // against the cutoff.
        for (UsageStats stats : usm.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, now - USAGE_WINDOW, now)) {
            if (stats.getLastTimeUsed() > now - USAGE_WINDOW) {
                used.add(stats.getPackageName());
            }
        }
        return used;
    }

    public static Drawable getAppIcon(Context context, String packageName) {
        try {
            return context.getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return context.getPackageManager().getDefaultActivityIcon();
        }
    }
}
