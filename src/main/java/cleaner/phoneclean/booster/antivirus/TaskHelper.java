/*
 * Static entry points that forward to TaskScheduler: the one-argument forms run at once, and the
 * three-argument form adds a work delay and a callback delay.
 */
package cleaner.phoneclean.booster.antivirus;

/**
 * Tasks with background work and a main-thread step, run by TaskScheduler.
 */
public class TaskHelper {

    public static void exec(Task task) {
        TaskScheduler.execute(task);
    }

    public static void executeTask(TaskScheduler.Task task) {
        TaskScheduler.execute(task);
    }

    public static void executeTask(TaskScheduler.Task task, long workDelay, long callbackDelay) {
        TaskScheduler.schedule(task, workDelay, callbackDelay);
    }

    /**
     * Its background work is empty by default, so a subclass that only fills callBackOnUIThread
     * gets it run on the main thread after a no-op background step.
     */
    public static abstract class Task extends TaskScheduler.Task {
        @Override
        public void execute() {
        }

        public abstract void callBackOnUIThread();

        @Override
        public void callback(Exception e) {
            // The exception argument is not passed on; callBackOnUIThread runs the same whether
            // execute threw or not.
            callBackOnUIThread();
        }
    }
}
