package cleaner.phoneclean.booster.antivirus;

import android.content.Context;

import java.util.Map;
import java.util.Random;

/**
 * Events with values and error reports; there is no stats back-end, so they go to the log.
 */
public class ErrorReporter {
    public static final Random random = new Random();

    public static void onEvent(Context context, String event, Map<String, ?> values) {
        Logger.log("Stats", "event: " + event + " " + values);
    }

    public static void report(Context context, String error, String detail) {
        Logger.log("Stats", "error " + error + ": " + detail);
    }

    /**
     * One call in rate is sampled; a rate of 1 or less samples every call.
     */
    public static boolean isSampled(int rate) {
        return rate <= 1 || random.nextInt(rate) == 0;
    }
}
