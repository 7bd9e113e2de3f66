package cleaner.phoneclean.booster.antivirus;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The listeners of a piece of work and whether it has ended; CompletionCallback tells them.
 */
public class TaskManager {
    public final List<TaskListener> listeners = new CopyOnWriteArrayList<>();
    public volatile boolean finished;

    public static List<TaskListener> getListeners(TaskManager manager) {
        return manager.listeners;
    }

    public static void setFinished(TaskManager manager, boolean finished) {
        manager.finished = finished;
    }
}
