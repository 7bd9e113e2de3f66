package cleaner.phoneclean.booster.antivirus;

import java.util.Map;

/**
 * Records the stats paths of the screens and dialogs that are shown; the screens themselves are
 * opened by RouterManager's requests.
 */
public class RouteNavigator {

    public static void reportPage(String path) {
        AnalyticsHub.AnalyticsHolder.reportPage(path);
    }

    public static void reportEvent(String path) {
        AnalyticsHub.AnalyticsHolder.reportEvent(path);
    }

    /**
     * Records an event shown on the page at path; params may be null.
     */
    public static void reportPageEvent(String path, String event, Map<String, String> params) {
        AnalyticsHub.AnalyticsHolder.reportEvent(path + "/" + event + (params == null ? "" : params.toString()));
    }

    public static void trackClick(String path) {
        AnalyticsHub.AnalyticsHolder.reportClick(path);
    }

    public static void reportClick(String path, String portal, Map<String, String> params) {
        AnalyticsHub.AnalyticsHolder.reportClick(path + " " + params);
    }

    public static void reportShow(String path, String portal, Map<String, String> params) {
        AnalyticsHub.AnalyticsHolder.reportPage(path + " " + params);
    }
}
