/*
 * Closes the battery info screen by calling finish directly, so unlike BackClickListener it runs
 * neither onKeyDown nor onBackPressed.
 */
package cleaner.phoneclean.booster.antivirus;

import android.view.View;

import cleaner.phoneclean.booster.antivirus.ui.BatteryInfoActivity;

public class BatteryInfoBackClickListener implements View.OnClickListener {
    public final BatteryInfoActivity activity;

    public BatteryInfoBackClickListener(BatteryInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
