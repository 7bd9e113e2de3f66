package cleaner.phoneclean.booster.antivirus;

/**
 * The loaders' name for TaskDispatcher.
 */
public class ThreadManager extends TaskDispatcher {
}
