package cleaner.phoneclean.booster.antivirus;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs a task's work on a background thread and then its callback on the main thread.
 */
public class TaskScheduler {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    public static void execute(Task task) {
        schedule(task, 0L, 0L);
    }

    public static void postDelayed(Task task, long delay) {
        schedule(task, 0L, delay);
    }

    /**
     * The work starts after workDelay; its callback runs callbackDelay after the work ends. A
     * TaskCallback has no work: its callback runs on the main thread after both delays.
     */
    public static void schedule(Task task, long workDelay, long callbackDelay) {
        if (task instanceof TaskCallback) {
            mainHandler.postDelayed(new CallbackRunnable(task, null), workDelay + callbackDelay);
            return;
        }
        executor.execute(new WorkRunnable(task, workDelay, callbackDelay));
    }

    public static abstract class Task {
        /**
         * Background work; what it throws reaches callback.
         */
        public void execute() throws Exception {
        }

        public abstract void callback(Exception e);
    }

    /**
     * A task that only has a callback on the main thread.
     */
    public static abstract class TaskCallback extends Task {
    }

    public static class WorkRunnable implements Runnable {
        public final Task task;
        public final long workDelay;
        public final long callbackDelay;

        public WorkRunnable(Task task, long workDelay, long callbackDelay) {
            this.task = task;
            this.workDelay = workDelay;
            this.callbackDelay = callbackDelay;
        }

        @Override
        public void run() {
            Exception error = null;
            try {
                if (this.workDelay > 0) {
                    Thread.sleep(this.workDelay);
                }
                this.task.execute();
            } catch (Exception e) {
                error = e;
            }
            mainHandler.postDelayed(new CallbackRunnable(this.task, error), this.callbackDelay);
        }
    }

    public static class CallbackRunnable implements Runnable {
        public final Task task;
        public final Exception error;

        public CallbackRunnable(Task task, Exception error) {
            this.task = task;
            this.error = error;
        }

        @Override
        public void run() {
            this.task.callback(this.error);
        }
    }
}
