package cleaner.phoneclean.booster.antivirus;

/**
 * Runnable form of CleanupHelper.cleanup, for posting to a handler or executor.
 */
public class CleanupTask implements Runnable {
    public final CleanupScheduler rchecker;

    public CleanupTask(CleanupScheduler rchecker) {
        this.rchecker = rchecker;
    }

    @Override public void run() {
        CleanupHelper.cleanup();
    }
}
