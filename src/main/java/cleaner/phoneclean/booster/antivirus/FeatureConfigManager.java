package cleaner.phoneclean.booster.antivirus;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;

import com.talnero.base.core.utils.lang.ObjectStore;

/**
 * Which features ran lately (a feature counts as done for 30 minutes) and whether usage access is
 * granted.
 */
public class FeatureConfigManager {
    public static final FeatureConfigManager featureConfigHolder = new FeatureConfigManager();
    public final FeatureConfig featureConfig = new FeatureConfig();

    public FeatureConfig getFeatureConfig() {
        return this.featureConfig;
    }

    public static class FeatureConfig {

        public boolean isRecent(String key) {
            long time = Prefs.getPrefLong(key, 0L);
            return time > 0 && System.currentTimeMillis() - time < 30 * 60 * 1000L;
        }

        public void setCleanFinished(boolean finished) {
            CleanSettings.saveLastCleanTime(finished ? System.currentTimeMillis() : 0L);
        }

        public boolean isCleanEnabled() {
            return isRecent("key_clean_time");
        }

        public boolean isScanEnabled() {
            return isRecent("security_scan_time");
        }

        public boolean isBoostEnabled() {
            return isRecent("key_booster_time");
        }

        public boolean isPermissionEnabled() {
            Context context = ObjectStore.getContext();
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            return appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
        }
    }
}
