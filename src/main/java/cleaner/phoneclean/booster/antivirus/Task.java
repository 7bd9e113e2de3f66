package cleaner.phoneclean.booster.antivirus;

/**
 * A task of TaskDispatcher: execute runs on a background thread; a UiCallback runs on the main
 * thread instead.
 */
public abstract class Task extends TaskScheduler.Task {

    @Override
    public void callback(Exception e) {
    }

    public abstract static class UiCallback extends TaskScheduler.TaskCallback {
        public abstract void callBackOnUIThread();

        @Override
        public void callback(Exception e) {
            callBackOnUIThread();
        }
    }
}
