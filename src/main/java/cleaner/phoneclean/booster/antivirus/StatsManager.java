/*
 * Singleton that writes each stats event as one debug log line with its id, parameter map and
 * label.
 */
package cleaner.phoneclean.booster.antivirus;

import java.util.Map;

/**
 * Numbered stats events, written to the log.
 */
public class StatsManager {
    public static final StatsManager INSTANCE = new StatsManager();

    public static class Companion {
        public static StatsManager getInstance() {
            return INSTANCE;
        }
    }

    public void report(String eventId, Map<String, String> params, String label) {
        // A null map or label shows up as the text null through string concatenation.
        Logger.d("StatsManager", "event " + eventId + " " + params + " " + label);
    }
}
