package cleaner.phoneclean.booster.antivirus;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the San (Mads) ad SDK's entry point: init takes the config at once; no network.
 */
public class SanSdk {
    public static SanConfig sConfig;

    public static String getVersion() {
        return "1.0.0-standin";
    }

    public static SanConfig.Builder newConfigBuilder() {
        return new SanConfig.Builder();
    }

    public static void init(Context context, SanConfig config) {
        sConfig = config;
        Log.d("SanSdk", "init, beyla id " + config.beylaIdProvider.getBeylaId());
    }
}
