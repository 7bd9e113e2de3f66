package cleaner.phoneclean.booster.antivirus;

/**
 * Records which screen a notification opened, by its source.
 */
public class StatsRecorder {

    public static void record(String source, String target) {
        AnalyticsHub.AnalyticsHolder.reportPage("/Notification/" + source + "/" + target);
    }
}
