/*
 * Handler owned by an EqualizerHelper.Listener that starts a new MessageWorkerThread for each
 * handled message. dispatchMessage is routed through HandlerDispatcher. callSuperDispatch and
 * superDispatchMessage expose Handler's default dispatch, which calls handleMessage, to code
 * outside the class.
 */
package cleaner.phoneclean.booster.antivirus;

import android.os.Handler;
import android.os.Message;

import com.talnero.cleanui.base.helper.EqualizerHelper;

public class EqualizerHandler extends Handler {

    public final EqualizerHelper.Listener equalizerListener;

    public EqualizerHandler(EqualizerHelper.Listener equalizerListener) {
        this.equalizerListener = equalizerListener;
    }

    @Override
    public void handleMessage(Message msg) {
        // The message content is unused; every message starts its own thread.
        new MessageWorkerThread(this).start();
    }

    public static void callSuperDispatch(EqualizerHandler handler, Message message) {
        handler.superDispatchMessage(message);
    }

    public final void superDispatchMessage(Message message) {
        super.dispatchMessage(message);
    }

    // Dispatching is routed through HandlerDispatcher.
    @Override
    public void dispatchMessage(Message message) {
        HandlerDispatcher.dispatch(this, message);
    }
}
