package cleaner.phoneclean.booster.antivirus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

/**
 * Checks of the app's permissions, the system screens where the user grants them, and runtime
 * permission helpers.
 */
public class PermissionUtils {
    public static final String[] STORAGE_PERMISSION = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    public static final int REQUEST_CODE_PERMISSIONS = 1000;

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * All-files access from Android 11 on, the storage permission before.
     */
    public static boolean hasStorageAccess(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager(Environment.getExternalStorageDirectory());
        }
        return ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The write-settings permission that the battery modes need; granted below Android 6.
     */
    public static boolean canWriteSettings(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(context);
    }

    /**
     * Opens the app's notification settings; the caller re-checks in onActivityResult or onResume.
     */
    public static void requestNotificationAccess(Activity activity, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
            if (openSettings(activity, intent, requestCode)) {
                return;
            }
        }
        openSettings(activity, "android.settings.APPLICATION_DETAILS_SETTINGS", true, requestCode);
    }

    /**
     * Opens a system settings screen, for this package when withPackage is set; a requestCode below 0
     * starts it without a result. Returns false when the device has no such screen.
     */
    public static boolean openSettings(Activity activity, String action, boolean withPackage, int requestCode) {
        Intent intent = new Intent(action);
        if (withPackage) {
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
        }
        return openSettings(activity, intent, requestCode);
    }

    private static boolean openSettings(Activity activity, Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
            return true;
        } catch (Exception e) {
            Logger.w("PermissionUtils", "no settings screen for " + intent.getAction(), e);
            return false;
        }
    }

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

    /**
     * Asks for runtime permissions; the answer reaches the callback through the host activity.
     */
    public static void requestPermissions(Activity activity, String[] permissions, PermissionRequestCallback callback) {
        if (activity instanceof PermissionRequestHost) {
            ((PermissionRequestHost) activity).setPermissionRequestListener(callback);
        }
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE_PERMISSIONS);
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
