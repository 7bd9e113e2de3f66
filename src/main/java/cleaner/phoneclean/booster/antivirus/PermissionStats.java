/*
 * Reports a usage-access granted event ending with the portal; for example, portal Home gives
 * /Permission/Usage/Granted/Home.
 */
package cleaner.phoneclean.booster.antivirus;

public class PermissionStats {

    public static void reportGranted(String portal) {
        AnalyticsHub.AnalyticsHolder.reportEvent("/Permission/Usage/Granted/" + portal);
    }
}
