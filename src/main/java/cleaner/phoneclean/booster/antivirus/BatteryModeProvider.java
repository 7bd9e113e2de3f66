package cleaner.phoneclean.booster.antivirus;

/**
 * The settings of the four battery modes.
 */
public class BatteryModeProvider {

    public static BatteryModeSetting getDefaultMode() {
        return new BatteryModeSetting(50, 60, true, true);
    }

    public static BatteryModeSetting getSavingMode() {
        return new BatteryModeSetting(30, 30, true, false);
    }

    public static BatteryModeSetting getUltraSavingMode() {
        return new BatteryModeSetting(10, 15, false, false);
    }

    /**
     * The device's own brightness and sound; a mode sets no sync, wifi or bluetooth, so those only
     * keep the caller's form.
     */
    public static BatteryModeSetting getCustomMode(int brightness, boolean sound, boolean sync, boolean wifi, boolean bluetooth) {
        return new BatteryModeSetting(brightness, 60, sound, true);
    }
}
