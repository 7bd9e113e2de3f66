package cleaner.phoneclean.booster.antivirus;

import android.content.pm.PackageManager;

/**
 * Runtime permission helpers.
 */
public class PermissionUtils {

    /**
     * Hands the permission results of a screen to the callback set last; all granted or not.
     */
    public static void notifyPermissionsResult(String[] permissions, int[] grantResults, PermissionRequestCallback callback) {
        if (callback == null) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        callback.onPermissionResult(granted, permissions);
    }

    public interface PermissionRequestCallback {
        void onPermissionResult(boolean granted, String[] permissions);
    }

    /**
     * A screen that passes its permission results to a callback.
     */
    public interface PermissionRequestHost {
        void setPermissionRequestListener(PermissionRequestCallback listener);
    }
}
