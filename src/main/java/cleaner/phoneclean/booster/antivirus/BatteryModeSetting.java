/*
 * Holds one battery mode's values, all final and set only by the constructor, which checks no
 * ranges. BatteryStatus.applySetting turns brightness into 0 to 255 units and lockSeconds into
 * milliseconds, so the saving mode's 30 and 30 become 76 and 30000.
 */
package cleaner.phoneclean.booster.antivirus;

/**
 * What a battery mode sets: brightness in percent, screen-off time in seconds, ring and vibrate.
 */
public class BatteryModeSetting {
    public final int brightness;
    public final int lockSeconds;
    public final boolean ring;
    public final boolean vibrate;

    public BatteryModeSetting(int brightness, int lockSeconds, boolean ring, boolean vibrate) {
        this.brightness = brightness;
        this.lockSeconds = lockSeconds;
        this.ring = ring;
        this.vibrate = vibrate;
    }

    public int getBrightness() {
        return this.brightness;
    }

    public int getLockSeconds() {
        return this.lockSeconds;
    }

    public boolean getRing() {
        return this.ring;
    }

    public boolean getVibrate() {
        return this.vibrate;
    }
}
