package cleaner.phoneclean.booster.antivirus;

import android.app.Application;

import com.talnero.base.core.utils.lang.ObjectStore;
import com.talnero.cleanui.ad.monitor.ProcessMonitor;

import cleaner.phoneclean.booster.antivirus.lock.AppLockService;

/**
 * The app's process start: shares the context and tracks the activities.
 */
public class CleanApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ObjectStore.setContext(this);
        ActivityTracker.getInstance().register(this);
        ProcessMonitor.INSTANCE.init(this);
        new AppInitializer2().init(this);
        if (ConfigManager.isLockEnabled()) {
            AppLockService.start(this);
        }
    }
}
