package cleaner.phoneclean.booster.antivirus;

/**
 * The user's push switches, kept in Prefs; install pushes are on until turned off.
 */
public class PushSettings {
    public static final String KEY_INSTALL_PUSH = "install_push_enabled";

    public boolean isInstallPushEnabled() {
        return Prefs.getPrefBoolean(KEY_INSTALL_PUSH, true);
    }

    public static class PushSettingsHolder {
        public static final PushSettings INSTANCE = new PushSettings();

        public static PushSettings getInstance() {
            return INSTANCE;
        }
    }
}
