package cleaner.phoneclean.booster.antivirus;

/**
 * Runs work off the main thread, on TaskScheduler's pool.
 */
public class BackgroundExecutor {

    public static void execute(Runnable runnable) {
        TaskScheduler.executor.execute(runnable);
    }
}
