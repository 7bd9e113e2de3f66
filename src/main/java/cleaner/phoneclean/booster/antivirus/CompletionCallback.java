/*
 * Ignores the exception argument, so success and failure both call onFinished on every listener of
 * the owning TaskManager before marking it finished.
 */
package cleaner.phoneclean.booster.antivirus;

public class CompletionCallback
extends TaskScheduler.TaskCallback {
    public final TaskManager owner;

    public CompletionCallback(TaskManager owner) {
        this.owner = owner;
    }

    @Override
    public void callback(Exception exception) {
        for (TaskListener listener : TaskManager.getListeners(this.owner)) {
            listener.onFinished();
        }
        TaskManager.setFinished(this.owner, true);
    }
}
