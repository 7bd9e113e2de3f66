package cleaner.phoneclean.booster.antivirus;

/**
 * Another name of Task's main-thread part.
 */
public class UiThreadTask {

    public abstract static class Callback extends Task.UiCallback {
    }
}
