/*
 * Reports whether fingerprint unlock can be offered on this device.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

/**
 * Whether the device has a fingerprint sensor with a finger enrolled.
 */
public class FingerprintUtils {

    public static boolean isFingerprintAvailable(Context context) {
        // FingerprintManager exists only from API 23 (M), so older devices and a null context both
        // report false.
        if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        FingerprintManager manager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        return manager != null && manager.isHardwareDetected() && manager.hasEnrolledFingerprints();
    }
}
