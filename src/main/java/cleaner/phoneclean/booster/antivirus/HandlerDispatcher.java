package cleaner.phoneclean.booster.antivirus;

import android.os.Message;

/**
 * Hands an equalizer handler's messages to Handler's own dispatch.
 */
public class HandlerDispatcher {

    public static void dispatch(EqualizerHandler handler, Message message) {
        EqualizerHandler.callSuperDispatch(handler, message);
    }
}
