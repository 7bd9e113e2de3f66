package cleaner.phoneclean.booster.antivirus;

public class ScheduledTask implements Runnable {
    public final TaskDispatcher dispatcher;
    public final TaskCoordinator owner;
    public final TaskCallback callback;


    public ScheduledTask(TaskCoordinator owner, TaskDispatcher dispatcher, TaskCallback callback) {
        this.owner = owner;
        this.dispatcher = dispatcher;
        this.callback = callback;
    }

    /**
     * Does no work itself and hands a DispatchedTask wrapping this task to the dispatcher.
     */
    @Override
    public void run() {
        this.dispatcher.dispatch(new DispatchedTask(this));
    }
}
