/*
 * A Handler whose dispatchMessage goes to MessageHook instead of straight to handling. dispatch
 * and superDispatchMessage give outside code a way to run Handler's own dispatch, which super can
 * reach only from inside this class.
 */
package cleaner.phoneclean.booster.antivirus;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A handler whose messages pass through MessageHook before they are handled.
 */
public class MessageHandler extends Handler {

    public MessageHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void dispatchMessage(Message msg) {
        MessageHook.dispatchMessage(this, msg);
    }

    public static void dispatch(MessageHandler handler, Message msg) {
        handler.superDispatchMessage(msg);
    }

    public final void superDispatchMessage(Message msg) {
        super.dispatchMessage(msg);
    }
}
