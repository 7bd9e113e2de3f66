package cleaner.phoneclean.booster.antivirus;

public class TaskHelper {

    public static void executeTask(TaskScheduler.Task task) {
        TaskScheduler.execute(task);
    }

    public static void executeTask(TaskScheduler.Task task, long workDelay, long callbackDelay) {
        TaskScheduler.schedule(task, workDelay, callbackDelay);
    }
}
