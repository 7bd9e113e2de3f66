/*
 * Holds one shared StateBroadcaster and a static listener list. Posting a state hands a
 * StateDispatchTask to the main-thread handler, so delivery happens later on the main thread
 * rather than inside the caller; dispatchState is a static route to the same post. Removing a null
 * listener is ignored.
 */
package cleaner.phoneclean.booster.antivirus;

import androidx.annotation.NonNull;

import java.util.concurrent.CopyOnWriteArrayList;

public class StateBroadcaster {
    public static StateBroadcaster INSTANCE = new StateBroadcaster();
    public static CopyOnWriteArrayList<StateListener> listeners = new CopyOnWriteArrayList<>();

    public static StateBroadcaster getInstance() {
        return INSTANCE;
    }

    public final void postState(boolean state) {
        MainThreadHandler.getHandler().post(new StateDispatchTask(this, state));
    }

    public static CopyOnWriteArrayList<StateListener> getListeners() {
        return listeners;
    }

    public static void dispatchState(StateBroadcaster stateBroadcaster, boolean state) {
        stateBroadcaster.postState(state);
    }

    public void removeListener(@NonNull StateListener stateListener) {
        if (stateListener == null) {
            return;
        }
        listeners.remove(stateListener);
    }
}
