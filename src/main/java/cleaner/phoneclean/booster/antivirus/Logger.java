/*
 * Thin wrappers over android.util.Log: d and debug write at debug level, log and info at info
 * level, w at warning level and error at error level, with the throwable's stack when one is
 * given.
 */
package cleaner.phoneclean.booster.antivirus;

import android.util.Log;

/**
 * The app's log: every call goes to logcat under its tag.
 */
public class Logger {

    /**
     * String.valueOf turns a null message into the text null before it reaches Log.
     */
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg, Throwable e) {
        Log.w(tag, String.valueOf(msg), e);
    }

    public static void error(String tag, String msg, Throwable e) {
        Log.e(tag, String.valueOf(msg), e);
    }
}
