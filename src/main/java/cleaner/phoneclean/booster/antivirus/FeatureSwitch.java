package cleaner.phoneclean.booster.antivirus;

/**
 * Switches of optional features, kept in the prefs.
 */
public class FeatureSwitch {
    public static final String KEY_EXTRA_FEATURE = "feature_switch_extra";

    public static boolean isEnabled() {
        return Prefs.getPrefBoolean(KEY_EXTRA_FEATURE, false);
    }
}
