package cleaner.phoneclean.booster.antivirus;

/**
 * Whether the user wants the permanent notification toolbar; off until the settings switch turns it on.
 */
public class ToolbarSettings {

    public static boolean isEnabled() {
        return Prefs.getPrefBoolean("toolbar_enabled", false);
    }

    public static void setEnabled(boolean enabled) {
        Prefs.putPref("toolbar_enabled", enabled);
    }
}
