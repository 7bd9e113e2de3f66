package cleaner.phoneclean.booster.antivirus;

/**
 * Which features ran lately: each result screen stores the time of its run, and a feature counts
 * as done for 30 minutes after it.
 */
public class CleanStateManager {
    public static final long RECENT_MILLIS = 30 * 60 * 1000L;

    public static class FeatureConfigHolder {
        public static final FeatureConfig CONFIG = new FeatureConfig();

        public static FeatureConfig getFeatureConfig() {
            return CONFIG;
        }
    }

    public static class FeatureConfig {

        public boolean isRecent(String key) {
            long time = Prefs.getPrefLong(key, 0L);
            return time > 0 && System.currentTimeMillis() - time < RECENT_MILLIS;
        }

        public boolean isBoostEnabled() {
            return isRecent("key_booster_time");
        }

        public boolean isBatteryEnabled() {
            return isRecent("key_battery_saver_time");
        }

        public boolean isSecurityEnabled() {
            return isRecent("security_scan_time");
        }

        public boolean isCpuEnabled() {
            return isRecent(CpuCoolerSettings.KEY_CPU_COOLER_TIME);
        }

        /** A title the guide screens show instead of their own; none is configured. */
        public String getTitle() {
            return Prefs.getPrefString("key_guide_title", "");
        }

        public boolean isNotifyEnabled() {
            return isRecent("key_notify_clean_time");
        }

        /**
         * A feature's switch in the config; each is on unless the config turns it off.
         */
        public boolean isSupported(String feature) {
            return Prefs.getPrefBoolean("key_support_" + feature, true);
        }

        public boolean isNotifySupported() {
            return isSupported("notify");
        }

        public boolean isApkSupported() {
            return isSupported("apk");
        }

        public boolean isSuggestSupported() {
            return isSupported("suggest");
        }

        public boolean isDuBatterySupported() {
            return isSupported("du_battery");
        }

        public boolean isFullScreenSupported() {
            return isSupported("full_screen");
        }
    }
}
