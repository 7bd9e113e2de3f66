/*
 * A main-looper handler that ends the fragment's clean animation when it receives message 1.
 */
package cleaner.phoneclean.booster.antivirus;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talnero.cleanui.clean.disclean.complete.CompleteFragment;

/**
 * Ends the clean animation (message 1).
 */
public class CompleteHandler extends Handler {
    public final CompleteFragment fragment;

    public CompleteHandler(CompleteFragment fragment) {
        // Bound to the main looper, so finishCleaningWork runs on the main thread whatever thread
        // sent the message.
        super(Looper.getMainLooper());
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // Other message codes, and messages arriving after the fragment has detached, are ignored.
        if (msg.what == 1 && this.fragment.getActivity() != null) {
            this.fragment.finishCleaningWork();
        }
    }
}
