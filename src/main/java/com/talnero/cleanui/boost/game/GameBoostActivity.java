/*
 * Shows the game boost title and adds GameBoostMainFragment to its container. The back button
 * finishes the screen and the right button does nothing.
 */
package com.talnero.cleanui.boost.game;

import android.os.Bundle;

import com.talnero.base.activity.BaseTitleActivity;

import cleaner.phoneclean.booster.antivirus.R;

/**
 * The game boost screen, hosting GameBoostMainFragment.
 */
public class GameBoostActivity extends BaseTitleActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_boost);
        setTitleText(getString(R.string.game_boost_title));
        // Adds the fragment only on first creation; after a restore the fragment manager brings
        // the fragment back itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.game_boost_container, new GameBoostMainFragment()).commit();
        }
    }

    @Override
    public void onLeftButtonClick() {
        finish();
    }

    @Override
    public void onRightButtonClick() {
    }
}
