/*
 * Builds a list of installed games and boosts the device before launching one. onViewCreated goes
 * through every installed application, adds a text row for each game with a GameClickListener that
 * carries its package, and shows the no-game note when no row was added. A tap runs
 * boostAndLaunch. That method stops other running user apps through RunningApps, plays the Lottie
 * overlay, fades the overlay out and starts the game's launch intent.
 */
package com.talnero.cleanui.boost.game;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.talnero.base.fragment.BaseFragment;
import com.talnero.cleanui.boost.RunningApps;

import cleaner.phoneclean.booster.antivirus.BoostAnimationListener;
import cleaner.phoneclean.booster.antivirus.R;

/**
 * Lists the installed games; a tap stops the background apps, plays the boost animation and
 * launches the game.
 */
public class GameBoostMainFragment extends BaseFragment {
    public LinearLayout mGameListView;
    public View mBoostLottieContainerView;
    public LottieAnimationView mBoostLottieView;

    @Override
    public int getContentViewLayout() {
        return R.layout.fragment_game_boost;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.mGameListView = view.findViewById(R.id.ll_games);
        this.mBoostLottieContainerView = view.findViewById(R.id.boost_lottie_container);
        this.mBoostLottieView = view.findViewById(R.id.lottie_boost);
        PackageManager pm = requireContext().getPackageManager();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Rows keep the order the package manager returns; nothing is sorted.
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            if (!isGame(info)) {
                continue;
            }
            TextView row = (TextView) inflater.inflate(R.layout.item_game, this.mGameListView, false);
            row.setText(info.loadLabel(pm));
            row.setOnClickListener(new GameClickListener(this, info.packageName));
            this.mGameListView.addView(row);
        }
        // The child count after the loop shows whether any game was found; zero shows the no-game
        // text.
        view.findViewById(R.id.tv_no_game).setVisibility(this.mGameListView.getChildCount() == 0 ? View.VISIBLE : View.GONE);
    }

    public static boolean isGame(ApplicationInfo info) {
        // From Android O the category field marks games; earlier versions check the FLAG_IS_GAME
        // flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return info.category == ApplicationInfo.CATEGORY_GAME;
        }
        return (info.flags & ApplicationInfo.FLAG_IS_GAME) != 0;
    }

    public void boostAndLaunch(String packageName) {
        Context context = requireContext();
        RunningApps runningApps = new RunningApps(context);
        // The chosen game is removed from the list first, so stopAll does not kill the game that
        // is about to launch.
        runningApps.mPackages.remove(packageName);
        runningApps.stopAll();
        this.mBoostLottieContainerView.setVisibility(View.VISIBLE);
        this.mBoostLottieView.playAnimation();
        AlphaAnimation fade = new AlphaAnimation(1f, 0f);
        // The overlay stays fully visible for 1.5 s and then fades over 0.5 s, so it is gone after
        // 2 s. BoostAnimationListener receives the fade's events.
        fade.setStartOffset(1500L);
        fade.setDuration(500L);
        fade.setAnimationListener(new BoostAnimationListener(this));
        this.mBoostLottieContainerView.startAnimation(fade);
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // getLaunchIntentForPackage returns null for a package with no launcher activity. In that
        // case no activity starts, although the boost has already run.
        if (intent != null) {
            startActivity(intent);
        }
    }

    public static class GameClickListener implements View.OnClickListener {
        public final GameBoostMainFragment fragment;
        public final String packageName;

        public GameClickListener(GameBoostMainFragment fragment, String packageName) {
            this.fragment = fragment;
            this.packageName = packageName;
        }

        @Override
        public void onClick(View view) {
            this.fragment.boostAndLaunch(this.packageName);
        }
    }
}
