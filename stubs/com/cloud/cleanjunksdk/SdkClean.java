package com.cloud.cleanjunksdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the junk-clean SDK's scanner. It walks the external storage (and the readable
 * cache dirs of the installed apps) and reports app caches, leftovers of uninstalled packages,
 * *.log files, ad folders and *.apk files with their sizes. The file, media, obb and doc switches
 * are kept, but the listener has no emit for those types, so they are not walked.
 */
public class SdkClean {
    public static final List<String> AD_FOLDERS = Arrays.asList("ads", "adcache", ".adcache", "ad_cache", "admob", "adnet", "unityads", "mbridge", ".mbridge", "pangle_ad", "bytedance_ad", "applovin");
    public final Context context;
    public final Set<String> switches = new HashSet<>();
    public long timeout = 60000L;
    public volatile int generation;

    public SdkClean(Context context) {
        this.context = context;
    }

    public void scanAd() { this.switches.add("ad"); }

    public void scanApk() { this.switches.add("apk"); }

    public void scanLog() { this.switches.add("log"); }

    public void scanCache() { this.switches.add("cache"); }

    public void scanResidual() { this.switches.add("residual"); }

    public void scanFile() { this.switches.add("file"); }

    public void scanMedia() { this.switches.add("media"); }

    public void scanObb() { this.switches.add("obb"); }

    public void scanDoc() { this.switches.add("doc"); }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public void cancel() {
        this.generation++;
    }

    /** With sync false the walk runs on its own thread, else on the calling one. */
    public void startScan(final SdkScanListener listener, boolean sync) {
        final int gen = ++this.generation;
        Runnable scan = new Runnable() {
            @Override
            public void run() {
                try {
                    SdkClean.this.scan(listener, gen);
                } catch (TimeoutException e) {
                    listener.onScanTimeOut();
                } catch (Throwable th) {
                    if (gen == SdkClean.this.generation) {
                        listener.onScanError();
                    }
                }
            }
        };
        if (sync) {
            scan.run();
        } else {
            new Thread(scan, "junk-scan").start();
        }
    }

    static class TimeoutException extends RuntimeException {
    }

    public void scan(SdkScanListener listener, int gen) {
        long deadline = System.currentTimeMillis() + this.timeout;
        this.switches.clear();
        listener.onScanStarted();
        File root = Environment.getExternalStorageDirectory();
        PackageManager pm = this.context.getPackageManager();
        Map<String, String> installed = new HashMap<>();
        List<ApplicationInfo> apps = pm.getInstalledApplications(0);
        for (ApplicationInfo info : apps) {
            installed.put(info.packageName, String.valueOf(pm.getApplicationLabel(info)));
        }
        List<AdJunk> ads = new ArrayList<>();
        List<LogJunk> logs = new ArrayList<>();
        List<ApkJunk> apks = new ArrayList<>();
        walk(root, new File(root, "Android"), ads, logs, apks, deadline, gen);
        if (this.switches.contains("cache")) {
            for (ApplicationInfo info : apps) {
                Set<File> dirs = new HashSet<>();
                dirs.add(new File(root, "Android/data/" + info.packageName + "/cache"));
                if (info.dataDir != null) {
                    dirs.add(new File(info.dataDir, "cache"));
                }
                if (info.packageName.equals(this.context.getPackageName())) {
                    dirs.add(this.context.getCacheDir());
                }
                List<CachePath> paths = new ArrayList<>();
                long total = 0L;
                for (File dir : dirs) {
                    long size = dir == null ? 0L : sizeOf(dir);
                    if (size > 0) {
                        paths.add(new CachePath(dir.getAbsolutePath(), dir.getName(), size));
                        total += size;
                    }
                }
                if (total > 0 && check(gen, deadline)) {
                    listener.onCacheJunkEmitOne(new CacheJunk(info.packageName, installed.get(info.packageName), paths, total));
                }
            }
            listener.onAppCacheScanFinished();
        }
        if (this.switches.contains("residual")) {
            for (String folder : new String[]{"Android/data", "Android/obb"}) {
                File[] dirs = new File(root, folder).listFiles();
                for (int i = 0; dirs != null && i < dirs.length; i++) {
                    if (dirs[i].isDirectory() && !installed.containsKey(dirs[i].getName()) && check(gen, deadline)) {
                        listener.onResidualEmitOne(new ResidualJunk(dirs[i].getAbsolutePath(), dirs[i].getName(), sizeOf(dirs[i])));
                    }
                }
            }
            listener.onResidualScanFinished();
        }
        if (this.switches.contains("log")) {
            for (LogJunk junk : logs) {
                if (check(gen, deadline)) listener.onLogJunkEmitOne(junk);
            }
            listener.onLogScanFinished();
        }
        if (this.switches.contains("ad")) {
            for (AdJunk junk : ads) {
                if (check(gen, deadline)) listener.onAdJunkEmitOne(junk);
            }
            listener.onAdScanFinished();
        }
        if (this.switches.contains("apk")) {
            for (ApkJunk junk : apks) {
                if (check(gen, deadline)) listener.onApkJunkEmitOne(junk);
            }
            listener.onApkScanFinished();
        }
    }

    /** False once the scan was cancelled; throws once it ran past its timeout. */
    public boolean check(int gen, long deadline) {
        if (gen != this.generation) {
            throw new IllegalStateException("cancelled");
        }
        if (System.currentTimeMillis() > deadline) {
            throw new TimeoutException();
        }
        return true;
    }

    public void walk(File dir, File skip, List<AdJunk> ads, List<LogJunk> logs, List<ApkJunk> apks, long deadline, int gen) {
        File[] files = dir.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            File file = files[i];
            String name = file.getName().toLowerCase(Locale.US);
            check(gen, deadline);
            if (file.isDirectory()) {
                if (AD_FOLDERS.contains(name)) {
                    ads.add(new AdJunk(file.getAbsolutePath(), file.getName(), sizeOf(file)));
                } else if (!file.equals(skip)) {
                    walk(file, skip, ads, logs, apks, deadline, gen);
                }
            } else if (name.endsWith(".log")) {
                logs.add(new LogJunk(file.getAbsolutePath(), file.getName(), file.length()));
            } else if (name.endsWith(".apk")) {
                PackageInfo info = this.context.getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), 0);
                apks.add(new ApkJunk(file.getAbsolutePath(), file.getName(), file.length(),
                        info == null ? null : info.packageName, info == null ? null : info.versionName));
            }
        }
    }

    public static long sizeOf(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0L;
        File[] files = file.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            size += sizeOf(files[i]);
        }
        return size;
    }
}
