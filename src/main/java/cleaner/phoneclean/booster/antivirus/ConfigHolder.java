/*
 * Holds two global configuration objects in static fields that other code assigns and reads.
 */
package cleaner.phoneclean.booster.antivirus;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Map;

public class ConfigHolder {
    /**
     * Null until some caller assigns it, so readers must run after that assignment.
     */
    public static PathConfig pathConfig;
    public static FeatureConfig featureConfig;

    public interface PathConfig {
        String getPackageName();

        String getChannel();

        String getVersion();

        String getAppName();

        String getAppId();
    }

    /**
     * Every collection getter is marked non-null except getBlacklist, so callers should be ready
     * for a null blacklist.
     */
    public interface FeatureConfig {

        boolean isEnabled();

        @NonNull
        List<String> getWhitelist();

        List<String> getBlacklist();

        boolean isDebugMode();

        @NonNull
        Map<String, Integer> getCounters();

        @NonNull
        List<String> getTags();
    }
}
