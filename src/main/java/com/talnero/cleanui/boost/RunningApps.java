/*
 * Builds, at construction, a list of running packages that are neither this app nor flagged as
 * system apps. The constructor asks ActivityManager for the running processes and PackageManager
 * for each package's flags. stopAll kills the background processes of each listed package.
 * getAvailMemory reads the system's available memory, so callers can compare the figure before and
 * after a stop.
 */
package com.talnero.cleanui.boost;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The third-party apps that ActivityManager lists as running, and their stop.
 */
public class RunningApps {
    public final List<String> mPackages = new ArrayList<>();
    public final ActivityManager mActivityManager;

    public RunningApps(Context context) {
        this.mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        PackageManager pm = context.getPackageManager();
        List<ActivityManager.RunningAppProcessInfo> processes = this.mActivityManager.getRunningAppProcesses();
        // getRunningAppProcesses can return null; the list then stays empty and stopAll stops
        // nothing.
        if (processes == null) {
            return;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // A process with no package list is counted under its process name.
            String[] packages = process.pkgList != null ? process.pkgList : new String[]{process.processName};
            for (String pkg : packages) {
                // This app and system apps are left running.
                if (pkg == null || pkg.equals(context.getPackageName()) || this.mPackages.contains(pkg)) {
                    // Skipping packages already listed keeps each package once, even when several
                    // processes share it.
                    continue;
                }
                try {
                    // A package PackageManager cannot find throws NameNotFoundException and is
                    // left out.
                    ApplicationInfo info = pm.getApplicationInfo(pkg, 0);
                    if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                        this.mPackages.add(pkg);
                    }
                } catch (PackageManager.NameNotFoundException ignore) {
                }
            }
        }
    }

    public long getAvailMemory() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        this.mActivityManager.getMemoryInfo(info);
        return info.availMem;
    }

    /**
     * Stops every listed app and gives how many were stopped.
     */
    public int stopAll() {
        for (String pkg : this.mPackages) {
            this.mActivityManager.killBackgroundProcesses(pkg);
        }
        // Returns the list size as the count; killBackgroundProcesses returns nothing that
        // confirms each stop.
        return this.mPackages.size();
    }
}
