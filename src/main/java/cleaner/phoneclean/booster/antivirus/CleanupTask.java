/*
 * Runnable that calls the static CleanupHelper.cleanup() each time it runs, keeping the
 * CleanupScheduler it was built with.
 */
package cleaner.phoneclean.booster.antivirus;

public class CleanupTask implements Runnable {
    public final CleanupScheduler scheduler;

    public CleanupTask(CleanupScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override public void run() {
        CleanupHelper.cleanup();
    }
}
