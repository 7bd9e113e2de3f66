package cleaner.phoneclean.booster.antivirus;

/**
 * Posts tasks to TaskScheduler: a Task's work goes to a background thread, a UiCallback to the
 * main thread.
 */
public class TaskDispatcher {
    public static final TaskDispatcher sInstance = new TaskDispatcher();

    public static TaskDispatcher getInstance() {
        return sInstance;
    }

    public void post(TaskScheduler.Task task) {
        TaskScheduler.execute(task);
    }
}
