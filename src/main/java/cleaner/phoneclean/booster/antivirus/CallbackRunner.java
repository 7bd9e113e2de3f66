/*
 * Adapts a CallbackTarget to Runnable: each run calls execute on the target's worker, which is
 * read when run is called, not at construction.
 */
package cleaner.phoneclean.booster.antivirus;

public class CallbackRunner implements Runnable {

    public final CallbackTarget target;

    public CallbackRunner(CallbackTarget target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.worker.execute();
    }
}
