package cleaner.phoneclean.booster.antivirus;

/**
 * Flags of the first run kept in Prefs: whether the junk scan ran and whether the guide was shown.
 */
public class FeatureFlags {
    public static final FeatureFlags INSTANCE = new FeatureFlags();

    public void setJunkScan(boolean value) {
        Prefs.putPref("key_junk_scan", value);
    }

    public boolean isEnabled() {
        return Prefs.getPrefBoolean("key_feature_enabled", false);
    }

    public void setEnabled(boolean value) {
        Prefs.putPref("key_feature_enabled", value);
    }
}
