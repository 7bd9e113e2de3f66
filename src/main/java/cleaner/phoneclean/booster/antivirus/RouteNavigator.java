package cleaner.phoneclean.booster.antivirus;

/**
 * Records the stats paths of the screens and dialogs that are shown; the screens themselves are
 * opened by RouterManager's requests.
 */
public class RouteNavigator {

    public static void navigate(String path) {
        AnalyticsHub.AnalyticsHolder.reportPage(path);
    }

    public static void reportEvent(String path) {
        AnalyticsHub.AnalyticsHolder.reportEvent(path);
    }

    public static void trackClick(String path) {
        AnalyticsHub.AnalyticsHolder.reportClick(path);
    }
}
