package cleaner.phoneclean.booster.antivirus;

import android.util.Log;

import com.brivatix.ads.AdFormat;

/**
 * Stand-in for the San (Mads) ad SDK's ad container; a failed load is logged.
 */
public class AdContainer {

    public static void notifyLoadFailed(AdContainer container, AdFormat format, String message) {
        Log.w("Mads.AdContainer", format + " load failed: " + message);
    }
}
