package cleaner.phoneclean.booster.antivirus;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.brivatix.core.worker.HighPriorityWork;
import com.talnero.base.core.utils.lang.ObjectStore;
import com.talnero.cleanui.ad.monitor.ProcessMonitor;

import cleaner.phoneclean.booster.antivirus.receiver.PackageInstallReceiver;
import cleaner.phoneclean.booster.antivirus.lock.AppLockService;

/**
 * The app's process start: shares the context, tracks the activities and starts the background worker.
 */
public class CleanApplication extends Application implements Configuration.Provider {

    @Override
    public void onCreate() {
        super.onCreate();
        ObjectStore.setContext(this);
        ActivityTracker.getInstance().register(this);
        ProcessMonitor.INSTANCE.init(this);
        new StartupInitializer().init(this);
        PackageInstallReceiver.register(this);
        WorkManager.getInstance(this).enqueue(new OneTimeWorkRequest.Builder(HighPriorityWork.class)
                .setInputData(new Data.Builder().putString("from", "start").build()).build());
        if (ConfigManager.isLockEnabled()) {
            AppLockService.start(this);
        }
    }

    // WorkManager starts on first use; the package is its default process, so it runs the work
    // where ApplicationInfo names no process.
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().setDefaultProcessName(getPackageName()).build();
    }
}
