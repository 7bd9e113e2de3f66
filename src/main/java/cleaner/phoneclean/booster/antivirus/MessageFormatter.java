/*
 * Describes a message for logs as its what plus the class names of its target and callback, each
 * null when absent, e.g. what=1 target=android.os.Handler callback=null.
 */
package cleaner.phoneclean.booster.antivirus;

import android.os.Message;

public class MessageFormatter {

    public static String describe(Message msg) {
        return "what=" + msg.what + " target=" + (msg.getTarget() == null ? null : msg.getTarget().getClass().getName())
                + " callback=" + (msg.getCallback() == null ? null : msg.getCallback().getClass().getName());
    }
}
