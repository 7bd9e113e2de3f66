package cleaner.phoneclean.booster.antivirus;

/**
 * The owner that hands out CleanupTasks.
 */
public class CleanupScheduler {
}
