package com.talnero.cleanui.power;

import com.talnero.cleanui.boost.BoostActivity;

import cleaner.phoneclean.booster.antivirus.Prefs;
import cleaner.phoneclean.booster.antivirus.R;

/**
 * The power boost: stops the running apps that drain the battery.
 */
public class PowerBoostActivity extends BoostActivity {

    @Override
    public int getTitleRes() {
        return R.string.boost_power_title;
    }

    @Override
    public int getResultRes() {
        return R.string.boost_power_result;
    }

    @Override
    public void onBoostDone() {
        // The feeds leave out their battery card for 30 minutes after this time (CleanStateManager).
        Prefs.putPref("key_battery_saver_time", System.currentTimeMillis());
    }
}
