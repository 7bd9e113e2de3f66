package cleaner.phoneclean.booster.antivirus;

/**
 * A row of the blocker's app list: the app and whether its notifications are blocked.
 */
public class AppItem2 {
    public AppEntry appEntry;
    public boolean locked;

    public AppItem2(AppEntry appEntry, boolean locked) {
        this.appEntry = appEntry;
        this.locked = locked;
    }
}
