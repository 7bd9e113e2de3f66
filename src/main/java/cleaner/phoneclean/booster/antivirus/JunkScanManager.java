/*
 * A singleton that implements ScanCallback and registers itself in ScanHelper's static fields.
 * ScanHelper reports each found item and the finished scan to it, from whatever thread it scans
 * on. Each event is reposted to the main looper and handed to every registered JunkScanUiCallback.
 * The callback list is copy-on-write, so screens can add or remove themselves while a dispatch
 * loop is iterating.
 */
package cleaner.phoneclean.booster.antivirus;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.talnero.base.core.utils.lang.ObjectStore;
import com.talnero.clean.sdk.base.junk.CleanDetailedItem;
import com.talnero.clean.sdk.service.callback.ScanInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's face of the junk scan: sets up ScanHelper and hands its results to the screens.
 */
public class JunkScanManager implements ScanCallback {
    public static final JunkScanManager instance = new JunkScanManager();
    public final List<JunkScanUiCallback> callbacks = new CopyOnWriteArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Written on onScanFinish's thread and read through getScanSize; volatile makes that write
     * visible to other threads. It is zero until a scan finishes.
     */
    public volatile long scanSize;

    public void initialize(Application application) {
        ScanHelper.appContext = application;
        // appContext is also what addScanCallback tests to tell whether initialize has already
        // run.
        ScanHelper.scanCallback = this;
        ScanHelper.INSTANCE.init(application);
    }

    /** Adds the callback and scans; without force a finished scan's result is handed on again. */
    public void addScanCallback(JunkScanUiCallback callback, boolean force) {
        // A screen opened without the splash (a notification, a shortcut) sets the scan up itself.
        if (ScanHelper.appContext == null) {
            initialize((Application) ObjectStore.getContext().getApplicationContext());
        }
        // A callback already in the list is not added again, so one screen hears each event once.
        if (callback != null && !this.callbacks.contains(callback)) {
            this.callbacks.add(callback);
        }
        // The scan is requested even when callback is null.
        ScanHelper.INSTANCE.requestScan(force);
    }

    public void removeCallback(JunkScanUiCallback callback) {
        this.callbacks.remove(callback);
    }

    public long getScanSize() {
        return this.scanSize;
    }

    public long getTotalSize() {
        return ScanHelper.INSTANCE.getTotalSize();
    }

    public void onScanOne(final ScanInfo scanInfo) {
        this.handler.post(new Runnable() {
            public void run() {
                for (JunkScanUiCallback callback : JunkScanManager.this.callbacks) {
                    callback.onScanOne(scanInfo);
                }
            }
        });
    }

    /**
     * Per-type results are not passed on to the screens.
     */
    public void onScanFinishedType(int type, CleanGroup group) {
    }

    public void onScanFinish(List<CleanGroup> groups, List<List<CleanDetailedItem>> childItems) {
        // The total is read once and captured, so scanSize and every callback get the same value.
        final long total = ScanHelper.INSTANCE.getTotalSize();
        this.scanSize = total;
        this.handler.post(new Runnable() {
            public void run() {
                for (JunkScanUiCallback callback : JunkScanManager.this.callbacks) {
                    callback.onScanFinish(total);
                }
            }
        });
    }
}
