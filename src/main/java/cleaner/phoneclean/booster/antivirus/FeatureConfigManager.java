/*
 * Holds one shared FeatureConfig that adds clean-time, scan and permission checks to
 * CleanStateManager's checks; callers reach it through featureConfigHolder.
 */
package cleaner.phoneclean.booster.antivirus;

import com.talnero.base.core.utils.lang.ObjectStore;

/**
 * Which features ran lately (CleanStateManager's 30-minute rule) and whether usage access is
 * granted.
 */
public class FeatureConfigManager {
    public static final FeatureConfigManager featureConfigHolder = new FeatureConfigManager();
    public final FeatureConfig featureConfig = new FeatureConfig();

    public FeatureConfig getFeatureConfig() {
        return this.featureConfig;
    }

    public static class FeatureConfig extends CleanStateManager.FeatureConfig {

        public void setCleanFinished(boolean finished) {
            // Passing false stores 0L rather than the current time, so the saved value is never
            // cleared, only set to zero.
            CleanSettings.saveLastCleanTime(finished ? System.currentTimeMillis() : 0L);
        }

        public boolean isCleanEnabled() {
            // Whether this counts as recent is decided by the inherited isRecent check.
            return isRecent("key_clean_time");
        }

        public boolean isScanEnabled() {
            return isSecurityEnabled();
        }

        public boolean isPermissionEnabled() {
            // Asked anew on each call against the app context, so a grant made in system settings
            // shows up without caching.
            return UsagePermissionUtils.hasPermission(ObjectStore.getContext());
        }
    }
}
