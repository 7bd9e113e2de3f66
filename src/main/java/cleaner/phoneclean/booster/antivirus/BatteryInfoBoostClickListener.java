package cleaner.phoneclean.booster.antivirus;

import android.view.View;

import cleaner.phoneclean.booster.antivirus.ui.BatteryInfoActivity;

/**
 * Boost opens the power boost, which stops the apps that drain the battery.
 */
public class BatteryInfoBoostClickListener implements View.OnClickListener {
    public final BatteryInfoActivity activity;

    public BatteryInfoBoostClickListener(BatteryInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new CleanLauncher.Builder(this.activity).launchBatterySaver();
    }
}
