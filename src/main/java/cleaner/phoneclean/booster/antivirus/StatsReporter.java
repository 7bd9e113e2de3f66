/*
 * Static methods that each write one log line under the Stats tag, starting with page, result,
 * show or error, followed by the given path, count, values or message.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Context;

import java.util.Map;

/**
 * Page, result, show and error stats of the tool screens; written to the log.
 */
public class StatsReporter {

    public static void reportPage(Context context, String portal, String path) {
        Logger.log("Stats", "page " + path + " from " + portal);
    }

    public static void report(Context context, String path, int count) {
        Logger.log("Stats", "result " + path + ": " + count);
    }

    public static void reportShow(String path, String name, Map<String, String> values) {
        // A null map adds nothing; otherwise it follows a space, e.g. "show /a b {k=v}".
        Logger.log("Stats", "show " + path + " " + name + (values == null ? "" : " " + values));
    }

    public static void reportError(String error) {
        Logger.log("Stats", "error: " + error);
    }
}
