package cleaner.phoneclean.booster.antivirus;

import android.app.Application;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's face of the junk scan: the screens' scan callbacks and the last scan's size. The junk
 * area owns this class; its scan engine joins it at the merge.
 */
public class AppInitializer {
    public static final AppInitializer instance = new AppInitializer();
    public final List<ScanCallback2> callbacks = new CopyOnWriteArrayList<>();
    public volatile long scanSize;
    public Application application;

    public void initialize(Application application) {
        this.application = application;
    }

    public void addScanCallback(ScanCallback2 callback, boolean force) {
        if (callback != null && !this.callbacks.contains(callback)) {
            this.callbacks.add(callback);
        }
    }

    public void removeCallback(ScanCallback2 callback) {
        this.callbacks.remove(callback);
    }

    public long getScanSize() {
        return this.scanSize;
    }

    public long getTotalSize() {
        return this.scanSize;
    }
}
