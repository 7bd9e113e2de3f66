/*
 * Returns the device's ANDROID_ID from secure settings, read through the given context's content
 * resolver.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Context;
import android.provider.Settings;

public class DeviceIdProvider {

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
