package cleaner.phoneclean.booster.antivirus;

/**
 * Holds the worker that a CallbackRunner runs.
 */
public class CallbackTarget {
    public final TaskHelper.Task worker;

    public CallbackTarget(TaskHelper.Task worker) {
        this.worker = worker;
    }
}
