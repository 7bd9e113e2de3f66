package cleaner.phoneclean.booster.antivirus;

import android.content.Context;

/**
 * Starts the stats back-end; there is none, so the start goes to the log.
 */
public class StatsInitializer {
    public static final StatsInitializer sInstance = new StatsInitializer();

    public static StatsInitializer getInstance() {
        return sInstance;
    }

    public void init(Context context) {
        Logger.log("Stats", "init, id " + BeylaIdHelper.getBeylaId());
    }
}
