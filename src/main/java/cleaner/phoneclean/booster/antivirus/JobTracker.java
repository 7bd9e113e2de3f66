package cleaner.phoneclean.booster.antivirus;

import android.content.Context;

/**
 * Counts the runs of background jobs by kind and source, in Prefs.
 */
public class JobTracker {

    public static void record(Context context, String kind, String from) {
        String key = kind + "_" + from;
        Prefs.putPref(key, Prefs.getPrefLong(key, 0L) + 1);
        Logger.log("JobTracker", "run " + key);
    }
}
