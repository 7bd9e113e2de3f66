package cleaner.phoneclean.booster.antivirus;

import android.content.Context;

/**
 * Starts push; there is no push back-end, so the start goes to the log.
 */
public class PushInitializer {

    public static void init(Context context) {
        Logger.log("Push", "init " + context.getPackageName());
    }
}
