/*
 * A Runnable that, when run, posts a new DispatchedTask wrapping itself to the dispatcher, so the
 * owner and callback it holds reach the posted work.
 */
package cleaner.phoneclean.booster.antivirus;

import cleaner.phoneclean.booster.antivirus.TaskScheduler.TaskCallback;

public class ScheduledTask implements Runnable {
    public final TaskDispatcher dispatcher;
    public final TaskCoordinator owner;
    public final TaskCallback callback;


    public ScheduledTask(TaskCoordinator owner, TaskDispatcher dispatcher, TaskCallback callback) {
        this.owner = owner;
        this.dispatcher = dispatcher;
        this.callback = callback;
    }

    @Override
    public void run() {
        this.dispatcher.post(new DispatchedTask(this));
    }
}
