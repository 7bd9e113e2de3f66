package cleaner.phoneclean.booster.antivirus;

import android.app.Application;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.brivatix.core.worker.HighPriorityWork;
import com.talnero.base.core.utils.lang.ObjectStore;
import com.talnero.cleanui.ad.monitor.ProcessMonitor;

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
        WorkManager.getInstance(this).enqueue(new OneTimeWorkRequest.Builder(HighPriorityWork.class)
                .setInputData(new Data.Builder().putString("from", "start").build()).build());
    }
}
