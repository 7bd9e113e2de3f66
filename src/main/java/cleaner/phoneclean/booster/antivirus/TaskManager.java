package cleaner.phoneclean.booster.antivirus;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs a piece of work in the background and tells its listeners on the main thread when it ends.
 */
public class TaskManager {
    public final List<TaskListener> listeners = new CopyOnWriteArrayList<>();
    public volatile boolean finished;

    public void addListener(TaskListener listener) {
        this.listeners.add(listener);
    }

    public void run(final Runnable work) {
        TaskScheduler.execute(new CompletionCallback(this) {
            @Override
            public void execute() {
                work.run();
            }
        });
    }

    public static List getListeners(TaskManager manager) {
        return manager.listeners;
    }

    public static void setFinished(TaskManager manager, boolean finished) {
        manager.finished = finished;
    }
}
