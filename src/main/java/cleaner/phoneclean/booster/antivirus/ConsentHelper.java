package cleaner.phoneclean.booster.antivirus;

/**
 * The user's consent to personalised ads, as the settings store keeps it; granted until withdrawn.
 */
public class ConsentHelper {

    public static boolean isConsentGranted() {
        return Prefs.getPrefBoolean("ad_consent_granted", true);
    }
}
