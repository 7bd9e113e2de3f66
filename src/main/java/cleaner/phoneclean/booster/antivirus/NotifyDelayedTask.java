/*
 * A Runnable that, when run, asks its EventNotifier to notify the listeners registered for the key
 * fixed at construction.
 */
package cleaner.phoneclean.booster.antivirus;

public class NotifyDelayedTask implements Runnable {
    public final EventNotifier owner;
    public final String key;

    public NotifyDelayedTask(EventNotifier owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public void run() {
        this.owner.notifyListeners(this.key);
    }
}
