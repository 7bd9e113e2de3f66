package cleaner.phoneclean.booster.antivirus;

/**
 * Debug log of the SDK-side classes; hands on to Logger.
 */
public class DebugLog {

    public static void d(String tag, String msg) {
        Logger.d(tag, msg);
    }

    public static void logd(String tag, String msg) {
        Logger.d(tag, msg);
    }

    public static void log(String tag, String msg) {
        Logger.log(tag, msg);
    }

    public static void e(String tag, String msg) {
        Logger.error(tag, msg, null);
    }

    public static void logException(String tag, String msg, Exception e) {
        Logger.error(tag, msg, e);
    }
}
