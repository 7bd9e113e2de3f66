/*
 * A Runnable that calls onListenerChange with the same key and data on each listener of the list
 * it was handed, in list order.
 */
package cleaner.phoneclean.booster.antivirus;

import java.util.List;

/**
 * Delivers one event to each listener of its key.
 */
public class NotifyTask implements Runnable {
    public final EventNotifier owner;
    public final List<EventListener> listeners;
    public final String key;
    public final Object data;

    public NotifyTask(EventNotifier owner, List<EventListener> listeners, String key, Object data) {
        this.owner = owner;
        this.listeners = listeners;
        this.key = key;
        this.data = data;
    }

    @Override
    public void run() {
        // An empty list makes the run do nothing. A listener that throws stops delivery to the
        // listeners after it.
        for (EventListener listener : this.listeners) {
            listener.onListenerChange(this.key, this.data);
        }
    }
}
