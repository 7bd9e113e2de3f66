/*
 * Holds the handler and task in static volatile fields that PeriodicPoster reads through the
 * getters. start posts the poster once, and stop clears the handler and removes any pending posts.
 */
package cleaner.phoneclean.booster.antivirus;

import android.os.Handler;

/**
 * Posts a task to a handler every 200 ms, through PeriodicPoster, until stopped.
 */
public class PeriodicDispatcher {
    public static final PeriodicPoster periodicPoster = new PeriodicPoster();
    public static volatile Handler dispatchHandler;
    public static volatile Runnable periodicTask;

    public static void start(Handler handler, Runnable task) {
        // Both fields are set before the first post, so the poster finds them in place when it
        // runs.
        periodicTask = task;
        dispatchHandler = handler;
        handler.post(periodicPoster);
    }

    public static void stop() {
        Handler handler = dispatchHandler;
        // The field is cleared before the callbacks are removed, so code reading
        // getDispatchHandler afterwards sees null.
        dispatchHandler = null;
        if (handler != null) {
            handler.removeCallbacks(periodicPoster);
        }
    }

    public static Handler getDispatchHandler() {
        return dispatchHandler;
    }

    public static Runnable getPeriodicTask() {
        return periodicTask;
    }

    public static PeriodicPoster getPeriodicPoster() {
        return periodicPoster;
    }
}
