/*
 * When MessageMonitor is enabled and has a recorder, each message dispatched on the main thread is
 * described by MessageFormatter and recorded before MessageHandler.dispatch handles it.
 */
package cleaner.phoneclean.booster.antivirus;

import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

public class MessageHook {
    public static void dispatchMessage(@NonNull MessageHandler handler, Message msg) {
        // Record messages handled on the main thread while monitoring is enabled
        if (MessageMonitor.getInstance().isEnabled()) {
            MessageRecorder recorder = MessageMonitor.getInstance().getRecorder();
            // Messages dispatched on any other thread are still dispatched but never recorded.
            if (recorder != null && Looper.getMainLooper().getThread() == Thread.currentThread()) {
                recorder.record(MessageFormatter.describe(msg));
            }
        }
        MessageHandler.dispatch(handler, msg);
    }
}
