/*
 * A WorkManager worker with the portal "HighPriority" that reads the "from" input value and runs
 * the stop handling for it. handleWorkerFinish reports an exit only when either flag from
 * PermissionChecker is true. It then clears the stored flag for the scene in every case. Both
 * helpers build the same "worker-" + from scene key.
 */
package com.brivatix.core.worker;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.talnero.base.core.utils.lang.ObjectStore;
import cleaner.phoneclean.booster.antivirus.CrashLogger;
import cleaner.phoneclean.booster.antivirus.EventTracker;
import cleaner.phoneclean.booster.antivirus.PermissionChecker;
import cleaner.phoneclean.booster.antivirus.ReportClient;
import cleaner.phoneclean.booster.antivirus.SettingsStore;

public class HighPriorityWork extends MWorker {

    public HighPriorityWork(
            @NonNull Context context,
            @NonNull WorkerParameters params
    ) {
        super(
                context,
                "HighPriority",
                params
        );
    }


    @Override
    @NonNull
    public ListenableWorker.Result doBackgroundWork() {

        try {

            String from = getInputData().getString("from");
            handleWorkerFinish(getApplicationContext(), from);

        } catch (Exception ignored) {
        }

        // Success is returned even when the handling threw, so WorkManager does not retry this
        // run.
        return ListenableWorker.Result.success();
    }


    public static void handleWorkerFinish(Context context, String from) {

        Pair<Boolean, Boolean> granted = PermissionChecker.check(context);
        if (granted.first || granted.second) {
            reportWorkerExit(from);
        }

        notifyWorkerStop(from);
    }


    public static void reportWorkerExit(String from) {

        String scene = "worker-" + from;

        // A from of "EXIT" skips crash recording and the report client but is still tracked as an
        // event. A null from yields the scene "worker-null".
        if (!TextUtils.equals(from, "EXIT")) {
            CrashLogger.record(ObjectStore.getContext());
            ReportClient.getInstance().report(scene);
        }

        EventTracker.track(ObjectStore.getContext(), scene);
    }


    public static void notifyWorkerStop(String from) {

        String scene = "worker-" + from;
        CrashLogger.flush();

        SettingsStore.getInstance().reload();
        // The scene flag is cleared whether or not the permission check passed.
        SettingsStore.getInstance().setFlag(scene, false);
    }

}
