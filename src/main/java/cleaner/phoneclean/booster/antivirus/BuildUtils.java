/*
 * Tells whether the device runs API level 33 (Tiramisu) or later.
 */
package cleaner.phoneclean.booster.antivirus;

import android.os.Build;

public class BuildUtils {

    public static boolean isAndroidTiramisu() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }
}
