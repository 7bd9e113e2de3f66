/*
 * Detects a slow main-thread message. When a message starts, MainLooperPrinter posts MSG_BLOCK to
 * this monitor's handler, delayed by blockMillis, and it removes MSG_BLOCK when the message ends.
 * So MonitorHandler only runs when one message outlasts blockMillis, and then it logs where the
 * main thread is.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Watches the main looper from its own thread and logs the main thread's stack when a message
 * takes longer than blockMillis.
 */
public class LooperMonitor {
    public static final int MSG_BLOCK = 1;
    public final long blockMillis;
    /**
     * Volatile, so a value set by setHandler on one thread is seen when MainLooperPrinter reads it
     * on another. While it is null, the printer posts nothing.
     */
    public volatile MonitorHandler handler;

    public LooperMonitor(long blockMillis) {
        this.blockMillis = blockMillis;
    }

    public void start(Context context) {
        new MessageLoopThread(this, "looper-monitor", context).start();
    }

    public static void setHandler(LooperMonitor monitor, MonitorHandler handler) {
        monitor.handler = handler;
    }

    public class MonitorHandler extends Handler {
        public MonitorHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_BLOCK) {
                StringBuilder sb = new StringBuilder("main thread blocked over " + blockMillis + " ms");
                // The stack is taken when the delay expires: with blockMillis 500 and a 2 s
                // message, it shows the main thread 500 ms into that message.
                for (StackTraceElement element : Looper.getMainLooper().getThread().getStackTrace()) {
                    sb.append("\n  at ").append(element);
                }
                Logger.w("LooperMonitor", sb.toString());
            }
        }
    }
}
