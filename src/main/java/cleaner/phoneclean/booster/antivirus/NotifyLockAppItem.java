package cleaner.phoneclean.booster.antivirus;

/**
 * A row of the blocker's app list: the app and whether its notifications are blocked.
 */
public class NotifyLockAppItem {
    public AppEntry appEntry;
    public boolean locked;

    public NotifyLockAppItem(AppEntry appEntry, boolean locked) {
        this.appEntry = appEntry;
        this.locked = locked;
    }
}
