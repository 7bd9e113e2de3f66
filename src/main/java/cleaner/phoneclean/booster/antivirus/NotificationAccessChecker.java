package cleaner.phoneclean.booster.antivirus;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * Whether the user let this app's notification listener read notifications.
 */
public class NotificationAccessChecker {

    public static boolean isNotificationListenerEnabled(Context context) {
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }
}
