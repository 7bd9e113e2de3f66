/*
 * Writes stats events, page views, clicks and screen entries to the log under the "Stats" tag,
 * each line prefixed with its kind; the overloads that take a Context do not use it.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Context;

/**
 * The stats paths of the screens (pages, clicks, events); written to the log.
 */
public class AnalyticsHub {

    public static class AnalyticsHolder {

        public static void reportEvent(String path) {
            Logger.log("Stats", "event: " + path);
        }

        /**
         * Only forwards to the path-only overload, so both produce the same "event: " line.
         */
        public static void reportEvent(Context context, String path) {
            reportEvent(path);
        }

        public static void reportPage(String path) {
            Logger.log("Stats", "page: " + path);
        }

        public static void reportClick(String path) {
            Logger.log("Stats", "click: " + path);
        }

        public static void reportEnter(Context context, String name) {
            Logger.log("Stats", "enter: " + name);
        }
    }
}
