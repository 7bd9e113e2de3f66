package cleaner.phoneclean.booster.antivirus;

/**
 * The ad helpers' log; hands on to Logger.
 */
public class SdkLog extends Logger {

    public static void warn(String tag, String msg) {
        w(tag, msg);
    }

    public static void error(String tag, String msg) {
        error(tag, msg, null);
    }
}
