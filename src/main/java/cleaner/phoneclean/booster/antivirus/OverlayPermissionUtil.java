package cleaner.phoneclean.booster.antivirus;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Drawing over other apps needs the user's grant from Android 6 on, and is allowed before.
 */
public class OverlayPermissionUtil {

    public static boolean canDrawOverlays(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }
}
