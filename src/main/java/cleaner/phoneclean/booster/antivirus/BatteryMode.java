package cleaner.phoneclean.booster.antivirus;

import android.graphics.drawable.Drawable;

/**
 * One row of the battery saver: icon, title, a line of text and the setting it applies.
 */
public class BatteryMode {
    public Drawable icon;
    public String title;
    public String message;
    public BatteryModeSetting setting;

    public Drawable getIcon() {
        return this.icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public BatteryModeSetting getSetting() {
        return this.setting;
    }

    public void setSetting(BatteryModeSetting setting) {
        this.setting = setting;
    }
}
