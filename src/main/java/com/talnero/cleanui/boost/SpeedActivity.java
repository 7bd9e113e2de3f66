package com.talnero.cleanui.boost;

import cleaner.phoneclean.booster.antivirus.EventNotifier;
import cleaner.phoneclean.booster.antivirus.R;

/**
 * The memory booster.
 */
public class SpeedActivity extends BoostActivity {

    @Override
    public int getTitleRes() {
        return R.string.boost_speed_title;
    }

    @Override
    public int getResultRes() {
        return R.string.boost_speed_result;
    }

    @Override
    public void onBoostDone() {
        // The home screen refreshes its memory figure on this event.
        EventNotifier.getInstance().notifyListeners("clean_do_speed");
    }
}
