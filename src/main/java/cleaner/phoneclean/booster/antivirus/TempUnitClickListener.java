package cleaner.phoneclean.booster.antivirus;

import android.view.View;

import cleaner.phoneclean.booster.antivirus.ui.SettingActivity;

/**
 * Flips the temperature unit kept under "key_unit" between °C and °F and shows the new one.
 */
public class TempUnitClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public TempUnitClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String unit = "°C".equals(Prefs.getPrefString("key_unit", "°C")) ? "°F" : "°C";
        Prefs.putPref("key_unit", unit);
        if (this.activity.tvTempUnit != null) {
            this.activity.tvTempUnit.setText(unit);
        }
    }
}
