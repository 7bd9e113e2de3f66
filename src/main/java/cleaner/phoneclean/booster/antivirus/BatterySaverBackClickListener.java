/*
 * Closes the battery saver screen by calling finish directly, so unlike BackClickListener it runs
 * neither onKeyDown nor onBackPressed.
 */
package cleaner.phoneclean.booster.antivirus;

import android.view.View;

import cleaner.phoneclean.booster.antivirus.ui.BatterySaverActivity;

public class BatterySaverBackClickListener implements View.OnClickListener {
    public final BatterySaverActivity activity;

    public BatterySaverBackClickListener(BatterySaverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
