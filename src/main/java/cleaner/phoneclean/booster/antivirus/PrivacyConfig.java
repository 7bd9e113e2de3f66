package cleaner.phoneclean.booster.antivirus;

/**
 * Whether the user opted out of data collection ("privacy_opted_out" in Prefs).
 */
public class PrivacyConfig {
    public static final PrivacyConfig config = new PrivacyConfig();

    public boolean isOptedOut() {
        return Prefs.getPrefBoolean("privacy_opted_out", false);
    }
}
