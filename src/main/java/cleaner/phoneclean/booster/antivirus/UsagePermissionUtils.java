/*
 * Checks usage access through AppOpsManager for this app's own uid and package name; a missing
 * service or any mode other than allowed counts as not granted.
 */
package cleaner.phoneclean.booster.antivirus;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;

/**
 * Whether the user granted usage access (Settings > Usage access) to this app.
 */
public class UsagePermissionUtils {

    public static boolean hasPermission(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (appOps == null) {
            return false;
        }
        // checkOpNoThrow reports the op as a mode instead of throwing, so MODE_IGNORED,
        // MODE_ERRORED and MODE_DEFAULT all end up false below.
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName());
        return mode == AppOpsManager.MODE_ALLOWED;
    }
}
