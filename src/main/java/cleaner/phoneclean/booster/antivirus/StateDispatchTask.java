/*
 * When run, calls onStateChanged with the stored state on each listener returned by
 * StateBroadcaster.getListeners.
 */
package cleaner.phoneclean.booster.antivirus;

/**
 * Hands a state to every listener of the broadcaster.
 */
public class StateDispatchTask implements Runnable {
    public final StateBroadcaster broadcaster;
    public final boolean state;

    public StateDispatchTask(StateBroadcaster broadcaster, boolean state) {
        this.broadcaster = broadcaster;
        this.state = state;
    }

    @Override
    public void run() {
        // Listeners are called in list order, on whichever thread runs this task.
        for (StateListener listener : StateBroadcaster.getListeners()) {
            listener.onStateChanged(this.state);
        }
    }
}
