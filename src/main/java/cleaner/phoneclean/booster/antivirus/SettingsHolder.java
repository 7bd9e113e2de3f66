package cleaner.phoneclean.booster.antivirus;

/**
 * The reminder switches, each kept under its own key; a reminder is on until the user turns it off.
 */
public class SettingsHolder {
    public static final SettingsHolder instance = new SettingsHolder();

    public boolean getEnabled(String key) {
        return Prefs.getPrefBoolean(key, true);
    }

    public void setEnabled(String key, boolean enabled) {
        Prefs.putPref(key, enabled);
    }
}
