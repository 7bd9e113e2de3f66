package cleaner.phoneclean.booster.antivirus;

/**
 * Hands a scheduled task's callback to the dispatcher's main-thread step.
 */
public class DispatchedTask extends TaskScheduler.Task {
    public final ScheduledTask task;

    public DispatchedTask(ScheduledTask task) {
        this.task = task;
    }

    @Override
    public void callback(Exception e) {
        this.task.callback.callback(e);
    }
}
