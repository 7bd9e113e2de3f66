package cleaner.phoneclean.booster.antivirus;

/**
 * Runs a callback through the TaskDispatcher after a delay.
 */
public class TaskCoordinator {

    public void schedule(TaskScheduler.TaskCallback callback, long delay) {
        TaskScheduler.mainHandler.postDelayed(new ScheduledTask(this, TaskDispatcher.getInstance(), callback), delay);
    }
}
