/*
 * Returns a pair: first, whether storage write is granted; second, whether posting notifications
 * is granted. Both come from ContextCompat.checkSelfPermission.
 */
package cleaner.phoneclean.booster.antivirus;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Pair;

import androidx.core.content.ContextCompat;

/**
 * Whether the storage and notification permissions are granted.
 */
public class PermissionChecker {

    public static Pair<Boolean, Boolean> check(Context context) {
        return new Pair<>(granted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                granted(context, "android.permission.POST_NOTIFICATIONS"));
    }

    /**
     * True only for PERMISSION_GRANTED; every other result counts as not granted.
     */
    public static boolean granted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
