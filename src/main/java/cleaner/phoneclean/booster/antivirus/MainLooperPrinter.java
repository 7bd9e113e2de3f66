package cleaner.phoneclean.booster.antivirus;

import android.util.Printer;

/**
 * Arms the monitor when the main looper starts a message and disarms it when the message ends.
 */
public class MainLooperPrinter implements Printer {
    public final MessageLoopThread thread;

    public MainLooperPrinter(MessageLoopThread thread) {
        this.thread = thread;
    }

    @Override
    public void println(String x) {
        LooperMonitor.MonitorHandler handler = this.thread.monitor.handler;
        if (handler == null || x == null) {
            return;
        }
        if (x.startsWith(">>>>>")) {
            handler.sendEmptyMessageDelayed(LooperMonitor.MSG_BLOCK, this.thread.monitor.blockMillis);
        } else if (x.startsWith("<<<<<")) {
            handler.removeMessages(LooperMonitor.MSG_BLOCK);
        }
    }
}
