/*
 * Runs a three-stage cloud scan of the installed packages on a background executor and reports
 * each stage to a listener. startScan marks the client as running and records the listener, and
 * ScanRunnable then calls runScan on TaskScheduler.executor. runScan queries the server once per
 * package per stage and collects the hits into a VirusGroup. It posts a StageRunnable after each
 * stage and a FinishRunnable at the end or on failure. The shared mListener field lets stopScan
 * stop the worker: the worker checks it against its own listener after each stage.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.talnero.base.core.utils.lang.ObjectStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.List;

/**
 * Asks the cloud scan service about each installed app (package name and SHA-256 of its APK) in
 * three stages: privacy, system, virus. Answers reach the listener on the main thread.
 */
public class CloudVirusScanClient {
    /**
     * One shared client, so mRunning and mListener describe the only scan that can be started.
     */
    public static final CloudVirusScanClient INSTANCE = new CloudVirusScanClient();
    /**
     * The stage index is the position in this array; it goes to VirusGroup and the listener, and
     * the name is the stage key sent to the server.
     */
    public static final String[] STAGES = {"privacy", "system", "virus"};
    /** Least time a stage shows on screen. */
    public static long sStageMillis = 1000L;
    /**
     * Written by the worker thread and read by callers on other threads, so it is volatile; the
     * count is only set after all three stages succeed.
     */
    public volatile boolean mRunning;
    public volatile int mVirusCount;
    public int mScanMode;
    /** The running scan's listener; a scan whose listener is no longer this one was stopped. */
    public volatile ScanListener mListener;

    public interface ScanListener {
        void onStageResult(int stage, VirusGroup group);

        void onScanFinish(int total);

        void onScanError(int errorCode);
    }

    public static CloudVirusScanClient getInstance() {
        return INSTANCE;
    }

    public boolean isRunning() {
        return this.mRunning;
    }

    /**
     * 0 checks package names and APK hashes; any other mode checks package names only.
     */
    public void setScanMode(int mode) {
        this.mScanMode = mode;
    }

    public int getVirusCount() {
        return this.mVirusCount;
    }

    public void clearResult() {
        this.mVirusCount = 0;
    }

    public void startScan(ScanListener listener) {
        // A second start while a scan runs is ignored, even with a different listener, and that
        // listener gets no callbacks.
        if (this.mRunning) {
            return;
        }
        this.mRunning = true;
        this.mVirusCount = 0;
        this.mListener = listener;
        TaskScheduler.executor.execute(new ScanRunnable(this, listener));
    }

    /**
     * Ends the running scan: it reports nothing more, and the next startScan begins a new one.
     */
    public void stopScan() {
        // With the listener cleared, the worker's identity check at the end of its current stage
        // fails, and it returns without posting that stage or a finish.
        this.mListener = null;
        this.mRunning = false;
    }

    public void post(Runnable runnable) {
        TaskScheduler.mainHandler.post(runnable);
    }

    public void runScan(ScanListener listener) {
        Context context = ObjectStore.getContext();
        int total = 0;
        try {
            CloudScanServer server = CloudScanServer.connect(context);
            List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
            // Kept parallel to the package list; hashes are computed during the first stage and
            // reused by the later two, so each APK is read at most once.
            String[] hashes = new String[packages.size()];
            for (int stage = 0; stage < STAGES.length; stage++) {
                long start = System.currentTimeMillis();
                VirusGroup group = new VirusGroup(stage, STAGES[stage]);
                for (int i = 0; i < packages.size(); i++) {
                    PackageInfo info = packages.get(i);
                    // In any mode but 0 the entries stay null, and the server receives a null hash
                    // for every package.
                    if (this.mScanMode == 0 && hashes[i] == null) {
                        hashes[i] = sha256(info.applicationInfo);
                    }
                    String threat = server.query(STAGES[stage], info.packageName, hashes[i]);
                    if (threat != null) {
                        group.getItems().add(new VirusItem(info.packageName, label(context, info), threat));
                    }
                }
                total += group.getItems().size();
                // Pads each stage to sStageMillis; for example, a stage that took 300 ms sleeps
                // 700 ms, and one that took 1200 ms does not sleep.
                long rest = sStageMillis - (System.currentTimeMillis() - start);
                if (rest > 0) {
                    Thread.sleep(rest);
                }
                // Checked after the sleep, so a stop that arrives during the padding still
                // suppresses this stage's result.
                if (this.mListener != listener) {
                    return;
                }
                post(new StageRunnable(listener, stage, group));
            }
            this.mVirusCount = total;
            this.mRunning = false;
            post(new FinishRunnable(listener, total, 0));
        } catch (Exception e) {
            Logger.debug("CloudVirusScanClient", "scan failed " + e);
            this.mRunning = false;
            // Error code 1 means an IOException, and 2 means any other exception, including an
            // interrupted sleep; mVirusCount keeps its reset value of 0.
            post(new FinishRunnable(listener, total, e instanceof java.io.IOException ? 1 : 2));
        }
    }

    /**
     * Falls back to the package name when there is no application info or no label.
     */
    public static String label(Context context, PackageInfo info) {
        if (info.applicationInfo == null) {
            return info.packageName;
        }
        CharSequence label = info.applicationInfo.loadLabel(context.getPackageManager());
        return label == null ? info.packageName : label.toString();
    }

    /**
     * Null when the app has no readable APK file.
     */
    public static String sha256(ApplicationInfo info) {
        // Returns null when there is no application info, no source path, or no regular file at
        // that path.
        if (info == null || info.sourceDir == null || !new File(info.sourceDir).isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(info.sourceDir)) {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((n = in.read(buffer)) > 0) {
                digest.update(buffer, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // Each byte of the 32-byte digest becomes two lowercase hex digits, so the result
                // is a 64-character string.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static class ScanRunnable implements Runnable {
        public final CloudVirusScanClient client;
        public final ScanListener listener;

        public ScanRunnable(CloudVirusScanClient client, ScanListener listener) {
            this.client = client;
            this.listener = listener;
        }

        @Override
        public void run() {
            this.client.runScan(this.listener);
        }
    }

    public static class StageRunnable implements Runnable {
        public final ScanListener listener;
        public final int stage;
        public final VirusGroup group;

        public StageRunnable(ScanListener listener, int stage, VirusGroup group) {
            this.listener = listener;
            this.stage = stage;
            this.group = group;
        }

        @Override
        public void run() {
            this.listener.onStageResult(this.stage, this.group);
        }
    }

    public static class FinishRunnable implements Runnable {
        public final ScanListener listener;
        public final int total;
        public final int errorCode;

        public FinishRunnable(ScanListener listener, int total, int errorCode) {
            this.listener = listener;
            this.total = total;
            this.errorCode = errorCode;
        }

        @Override
        public void run() {
            // A nonzero code goes to onScanError, and the partial total is not passed on.
            if (this.errorCode != 0) {
                this.listener.onScanError(this.errorCode);
            } else {
                this.listener.onScanFinish(this.total);
            }
        }
    }
}
