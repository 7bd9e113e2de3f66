/*
 * Base class for WorkManager workers. The final doWork records the job under "job_scheduler" with
 * the input "from" value, then runs the subclass's doBackgroundWork synchronously. It then reports
 * the portal, source, tags and foreground state before returning the subclass's result. The
 * constructor also stores the context in ObjectStore so that static helpers can reach it later.
 */
package com.brivatix.core.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import cleaner.phoneclean.booster.antivirus.ActivityTracker;
import cleaner.phoneclean.booster.antivirus.AnalyticsReporter;
import com.talnero.base.core.utils.lang.ObjectStore;
import cleaner.phoneclean.booster.antivirus.DebugLog;
import cleaner.phoneclean.booster.antivirus.JobTracker;

import java.util.HashMap;

/**
 * Base worker that records each run and reports its portal, source and tags.
 * Override {@link #doBackgroundWork()} to do the actual background processing.
 */
public abstract class MWorker extends Worker {

    /**
     * Set once by the subclass constructor and sent as the "portal" value in every report.
     */
    public final String portal;

    public MWorker(@NonNull Context context, @NonNull String portal, @NonNull WorkerParameters params) {
        super(context, params);
        // Stored first so that static code, such as the HighPriorityWork helpers, can get it
        // through ObjectStore.getContext().
        ObjectStore.setContext(context);

        this.portal = portal;
    }

    /**
     * Do the background work synchronously here.
     */
    @NonNull
    @WorkerThread
    public abstract Result doBackgroundWork();

    @Override
    @NonNull
    public final Result doWork() {

        String from = getInputData().getString("from");
        JobTracker.record(getApplicationContext(), "job_scheduler", from);

        Result result = doBackgroundWork();

        // Runs only after doBackgroundWork returns; if that method throws, no report is made and
        // the exception leaves doWork.
        reportWorkResult(getApplicationContext(), portal, from);

        return result;
    }

    private void reportWorkResult(Context context, String portal, String from) {

        // Failures while building or sending the report are swallowed so they never change the
        // work result.
        try {

            HashMap<String, String> values = new HashMap<>();
            values.put("portal", portal);
            values.put("from", from);
            values.put("tags", getTags().toString());
            values.put("foreground", String.valueOf(
                    ActivityTracker.getInstance().isInForeground()));

            String name = "BG_Worker";
            DebugLog.log(name, values.toString());

            AnalyticsReporter.report(context, name, values);
        } catch (Exception ignored) {
        }
    }

}
