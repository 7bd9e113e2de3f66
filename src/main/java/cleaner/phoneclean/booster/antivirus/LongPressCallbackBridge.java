package cleaner.phoneclean.booster.antivirus;

import android.os.Message;

/**
 * Hands a LongPressHandler's messages on to its handleLongPress.
 */
public class LongPressCallbackBridge {
    public static boolean handleMessage(LongPressHandler handler, Message message) {
        return LongPressHandler.dispatch(handler, message);
    }
}
