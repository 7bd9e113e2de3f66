/*
 * Checks whether a package is installed by asking the package manager for its info; a
 * NameNotFoundException means it is not installed.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether an app is installed on the device.
 */
public class AppInstallChecker {

    public static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
