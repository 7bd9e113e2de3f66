/*
 * Background HandlerThread that, once its looper is ready, gives the LooperMonitor a handler on
 * this thread and installs a printer on the main looper.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Context;
import android.os.HandlerThread;

public class MessageLoopThread extends HandlerThread {
    public final LooperMonitor monitor;
    public final Context context;

    public MessageLoopThread(LooperMonitor monitor, String name, Context context) {
        super(name);
        this.monitor = monitor;
        this.context = context;
    }

    /**
     * Called on the new thread after its looper exists, so getLooper() here does not block and the
     * MonitorHandler processes messages on this thread.
     */
    @Override public void onLooperPrepared() {
        LooperMonitor monitor = this.monitor;
        LooperMonitor.setHandler(monitor, monitor.new MonitorHandler(getLooper()));
        Context context = this.context;
        // With no context, the main-looper printer is skipped and only the handler is set.
        if (context != null) {
            context.getMainLooper().setMessageLogging(new MainLooperPrinter(this));
        }
    }
}
