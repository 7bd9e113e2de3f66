package cleaner.phoneclean.booster.antivirus;

/**
 * Reports that a screen the stats wait for has come up; the report goes to the log.
 */
public class AnalyticsReporter {
    public static String targetActivityName;

    public static String getTargetActivityName() {
        return targetActivityName;
    }

    public static void onTargetActivityResumed() {
        Logger.log("Stats", "target resumed: " + targetActivityName);
        targetActivityName = null;
    }
}
