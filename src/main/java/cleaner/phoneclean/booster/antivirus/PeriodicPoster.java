/*
 * Runnable that, while a dispatch handler exists, posts the periodic task and reschedules itself
 * on that handler.
 */
package cleaner.phoneclean.booster.antivirus;

// 每 200 毫秒投递一次
public final class PeriodicPoster implements Runnable {
    @Override
    public void run() {
        if (PeriodicDispatcher.getDispatchHandler() != null) {
            PeriodicDispatcher.getDispatchHandler().post(PeriodicDispatcher.getPeriodicTask());
            // Posting itself again keeps the loop going; once getDispatchHandler returns null, no
            // further post happens and the loop ends.
            PeriodicDispatcher.getDispatchHandler().postDelayed(PeriodicDispatcher.getPeriodicPoster(), 200L);
        }
    }
}
