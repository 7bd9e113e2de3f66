/*
 * Subclasses supply the work, a completion test and a time limit. Each onStartCommand hands
 * TaskScheduler a task that runs onHandleWork, then polls isWorkComplete every 100 ms until it is
 * true or the limit has passed. The task's callback then stops the service for that start id.
 */
package com.talnero.tools.core.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.NonNull;

import cleaner.phoneclean.booster.antivirus.TaskScheduler;

/**
 * A started service that handles each intent off the main thread and stops once its work is
 * complete or its maximum wait has passed.
 */
public abstract class BackgroundService extends Service {

    public abstract boolean isWorkComplete();

    public abstract void onHandleWork(@NonNull Intent intent);

    public abstract long getMaxWaitTime();

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        TaskScheduler.execute(new TaskScheduler.Task() {
            @Override
            public void execute() throws Exception {
                if (intent != null) {
                    onHandleWork(intent);
                }
                // With a limit of 5000 ms the loop sleeps at most about 50 times; a limit of 0
                // skips waiting entirely.
                long end = System.currentTimeMillis() + getMaxWaitTime();
                while (!isWorkComplete() && System.currentTimeMillis() < end) {
                    Thread.sleep(100L);
                }
            }

            @Override
            public void callback(Exception e) {
                stopSelf(startId);
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
