/*
 * Runs as a TaskScheduler task in two stages that share the activity's BatteryInfo and the percent
 * field. execute fills them from the last ACTION_BATTERY_CHANGED intent; registerReceiver with a
 * null receiver only returns that sticky intent and registers nothing. callback then pushes the
 * values to batteryInfoView and batteryCardView where they exist. With no intent available,
 * execute returns before writing anything.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import java.util.Locale;

import cleaner.phoneclean.booster.antivirus.ui.BatteryInfoActivity;

/**
 * Reads the sticky battery-changed broadcast into the screen's BatteryInfo, then shows it.
 */
public class BatteryInfoLoadTask extends TaskScheduler.Task {
    public final BatteryInfoActivity activity;
    public int percent;

    public BatteryInfoLoadTask(BatteryInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        Intent intent = this.activity.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (intent == null) {
            return;
        }
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // Scales the level to a whole percent, so level 150 at scale 200 gives 75. A missing scale
        // counts as 100, and a scale of 0 or less gives 0 instead of dividing by zero.
        this.percent = scale > 0 ? intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / scale : 0;
        // Writes into the activity's own BatteryInfo, which callback reads later. The temperature
        // is formatted with Locale.US, so 312 tenths shows as 31.2°C with a point on every device
        // locale.
        BatteryInfo info = this.activity.mBatteryInfo;
        info.level = this.percent + "%";
        info.status = this.activity.getString(statusText(intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0)));
        info.health = this.activity.getString(healthText(intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0)));
        // The extra is in tenths of a degree Celsius.
        info.temperature = String.format(Locale.US, "%.1f°C", intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f);
    }

    @Override
    public void callback(Exception e) {
        // Skips on an error, on a closing screen, or when no level was ever read; each view is
        // then checked on its own, so a missing one does not block the other.
        if (e != null || this.activity.isFinishing() || this.activity.mBatteryInfo.level == null) {
            return;
        }
        if (this.activity.batteryInfoView != null) {
            this.activity.batteryInfoView.setBatteryInfo(this.activity.mBatteryInfo);
        }
        if (this.activity.batteryCardView != null) {
            this.activity.batteryCardView.setLevel(this.percent);
        }
    }

    /**
     * Maps a BatteryManager status to a string resource; any other value, including the 0 used
     * when the extra is missing, gives battery_unknown.
     */
    public static int statusText(int status) {
        switch (status) {
            case BatteryManager.BATTERY_STATUS_CHARGING:
                return R.string.battery_charging;
            case BatteryManager.BATTERY_STATUS_DISCHARGING:
                return R.string.battery_discharging;
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                return R.string.battery_not_charging;
            case BatteryManager.BATTERY_STATUS_FULL:
                return R.string.battery_full;
            default:
                return R.string.battery_unknown;
        }
    }

    /**
     * Health codes without a case, among them 0 for a missing extra, give battery_unknown.
     */
    public static int healthText(int health) {
        switch (health) {
            case BatteryManager.BATTERY_HEALTH_GOOD:
                return R.string.battery_good;
            case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                return R.string.battery_overheat;
            case BatteryManager.BATTERY_HEALTH_DEAD:
                return R.string.battery_dead;
            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                return R.string.battery_over_voltage;
            case BatteryManager.BATTERY_HEALTH_COLD:
                return R.string.battery_cold;
            default:
                return R.string.battery_unknown;
        }
    }
}
