/*
 * Keeps one process-wide registry of listeners keyed by string and delivers notifications on the
 * main thread. Delivery runs inline when the caller is already on the main thread and is posted
 * otherwise. A value waiting in the static pendingValues map goes once to the next listener added
 * for its key. Adding and removing are synchronized, but notifying is not. The per-key lists are
 * CopyOnWriteArrayList, so they can change while they are being iterated.
 */
package cleaner.phoneclean.booster.antivirus;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventNotifier {

    /**
     * Holder's static field is set up on first access, so the shared instance and its main-thread
     * Handler are created once, and only when first needed.
     */
    public static EventNotifier getInstance() {
        return Holder.getInstance();
    }

    public Handler mainHandler;
    public ConcurrentHashMap<String, List<EventListener>> listeners;
    /**
     *  如果有 pending value 则回调一次后从 pending value 删除 该 key
     */
    public static ConcurrentHashMap<String, Object> pendingValues = new ConcurrentHashMap<>();

    public EventNotifier() {
        mainHandler = new Handler(Looper.getMainLooper());
        listeners = new ConcurrentHashMap<>();
    }

    public synchronized void addListener(String key , EventListener listener) {
        if (TextUtils.isEmpty(key) || listener == null) {
            return;
        }
        // Duplicates are detected with contains, so a listener appears at most once per key.
        List<EventListener> list = listeners.get(key);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            list.add(listener);
            listeners.put(key, list);
        } else if (!list.contains(listener)) {
            list.add(listener);
        }

        // Only the listener being added receives the pending value, even if other listeners
        // already watch the key. Removing the entry makes the delivery happen once.
        if (pendingValues.containsKey(key)) {
            listener.onListenerChange(key, pendingValues.remove(key));
        }
    }

    public synchronized void removeListener(String key , EventListener listener) {
        if (TextUtils.isEmpty(key) || listener == null) {
            return;
        }
        try {
            List<EventListener> list = listeners.get(key);
            if (list != null) {
                list.remove(listener);
                // Empty lists are dropped so the map holds only keys that have listeners; a later
                // addListener builds a fresh list.
                if (list.isEmpty()) {
                    listeners.remove(key);
                }
            }
        } catch (Exception ignore) {}
    }

    public void notifyListeners(String key) {
        notifyListeners(key, null);
    }

    /**
     * Schedules a NotifyDelayedTask for the key on the main handler after timeDelay milliseconds,
     * from whichever thread calls it.
     */
    public void notifyListenersDelayed(final String key, long timeDelay) {
        mainHandler.postDelayed(new NotifyDelayedTask(this, key), timeDelay);
    }

    public <T> void notifyListeners(final String key, final T data) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        try {
            // The listener list is read now, not when the task runs. A key with no listeners is a
            // silent no-op, and its data is not kept as pending.
            final List<EventListener> listenerList = listeners.get(key);
            if (listenerList != null) {
                Runnable r = new NotifyTask(this, listenerList, key, data);
                // On the main thread, listeners run before this call returns. From any other
                // thread the call returns at once and delivery happens later.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    r.run();
                } else {
                    mainHandler.post(r);
                }
            }
        } catch (Exception ignore) {}
    }

    private static class Holder {
        public static final EventNotifier instance = new EventNotifier();

        public static EventNotifier getInstance() {
            return instance;
        }
    }
}
