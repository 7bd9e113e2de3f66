/*
 * Long-press handling for a SubsamplingScaleImageView: handler messages come in through
 * handleMessage, go through LongPressCallbackBridge, and reach handleLongPress.
 */
package cleaner.phoneclean.booster.antivirus;

import android.os.Handler;
import android.os.Message;

import com.talnero.photo.subscaleview.SubsamplingScaleImageView;

public class LongPressHandler implements Handler.Callback {
    public final SubsamplingScaleImageView view;

    public LongPressHandler(SubsamplingScaleImageView view) {
        this.view = view;
    }

    public final boolean handleLongPress(Message message) {
        // Only what == 1 triggers the long click, and only while getOnLongClickListener(view) returns non-null.
        if (message.what == 1 && SubsamplingScaleImageView.getOnLongClickListener(view) != null) {
            // Sets the view's max touch count to zero before firing the long click.
            SubsamplingScaleImageView.setMaxTouchCount(view, 0);
            // The view's own long-click listener is installed on the superclass only for the
            // duration of performLongClick, then cleared on the next line.
            SubsamplingScaleImageView.setSuperOnLongClickListener(view, SubsamplingScaleImageView.getOnLongClickListener(view));
            view.performLongClick();
            SubsamplingScaleImageView.setSuperOnLongClickListener(view, null);
        }
        // Returns true for every message, so any message, including one whose what is not 1,
        // counts as handled.
        return true;
    }

    public static boolean dispatch(LongPressHandler handler, Message message) {
        return handler.handleLongPress(message);
    }

    @Override
    public boolean handleMessage(Message message) {
        return LongPressCallbackBridge.handleMessage(this, message);
    }
}
