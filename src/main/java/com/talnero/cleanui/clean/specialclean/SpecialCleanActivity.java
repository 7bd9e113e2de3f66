/*
 * Hosts the special clean screen for the app named by the "type" extra. It sets the title, loads
 * SpecialCleanFragment with the intent's extras, and recolors the title bar, fragment and status
 * bar based on the total cleanable size. onCreate, onResume and startActivityForResult hand off to
 * ActivityDelegate, and the matching *Impl methods make the superclass calls and run the setup.
 * Each resume recomputes the size and repaints only when it has changed.
 */
package com.talnero.cleanui.clean.specialclean;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cleaner.phoneclean.booster.antivirus.ActivityDelegate;
import cleaner.phoneclean.booster.antivirus.AppSettings;
import cleaner.phoneclean.booster.antivirus.CleanSizeCalculator;
import cleaner.phoneclean.booster.antivirus.ColorCalculator;
import cleaner.phoneclean.booster.antivirus.EventNotifier;

import com.talnero.base.activity.BaseTitleActivity;
import com.talnero.base.core.utils.lang.ObjectStore;
import com.talnero.cleanui.R;
import com.talnero.cleanui.clean.specialclean.fragment.SpecialCleanFragment;

/**
 * Compose data and launch SpecialCleanFragment
 */
public class SpecialCleanActivity extends BaseTitleActivity implements ActivityDelegate.Host {
    public static final String TAG = "UI.SpecialCleanActivity";


    public static final String KEY_ENTRY_PORTAL = "portal";
    /**
     * The size that maps to 100 percent in updateTotalSize: 256*1000*1024 = 262,144,000, computed
     * in int without overflow.
     */
    public static final long MAX_COLOR_CLEAN_SIZE = 256 * 1000 * 1024;


    /**
     * -1 means no size has been read yet, so the first updateTotalSize always goes ahead unless
     * the total is itself -1.
     */
    public long mCleanSize = -1;
    public SpecialCleanFragment mFragment;
    /**
     * The last color applied to the status bar, kept so the same color is not applied again.
     */
    public int mStatusBarValue = -1;

    public View mTitleBar;
    public String mAppName;

    private void launchFragment(Intent intent) {

        // Overwrites any incoming portal, so the fragment always sees "special_clean_main".
        intent.putExtra(KEY_ENTRY_PORTAL, "special_clean_main");
        mFragment = SpecialCleanFragment.newInstance(intent.getExtras());
        // commitAllowingStateLoss lets the transaction run even after state has been saved, at the
        // cost of it not being restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.ui_container, mFragment).commitAllowingStateLoss();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This override does not call super. Setup lives in onCreateImpl, which calls
        // super.onCreate.
        ActivityDelegate.handleCreate(this, savedInstanceState);
    }

    public final void onCreateImpl(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clean_whatsapp_result);
        Intent intent = getIntent();
        // The name is empty when there is no intent or no "type" extra; it fills the title string.
        mAppName = intent != null && intent.hasExtra("type") ? intent.getStringExtra("type") : "";

        setTitleText(getString(R.string.cleanit_special_title,mAppName));
        mTitleBar = findViewById(R.id.common_titlebar);
        launchFragment(getIntent());
    }

    @Override
    public void onLeftButtonClick() {
        finish();
    }

    @Override
    public void onRightButtonClick() {
    }

    @Override
    public void onResume() {
        ActivityDelegate.handleResume(this);
    }

    public final void onResumeImpl() {
        super.onResume();
        updateTotalSize();
    }

    public void updateTotalSize() {
        long totalSize = CleanSizeCalculator.getTotalSize();
        // Skips the event and the repaint when the total has not changed since the last call.
        if(totalSize == mCleanSize) {
            return;
        }
        EventNotifier.getInstance().notifyListeners("clean_feed_content_update");
        mCleanSize = totalSize;
        if (mCleanSize > 0) {
            // Percent of MAX_COLOR_CLEAN_SIZE. For example, 131,072,000 bytes gives 50; sizes
            // above the max give more than 100, which is passed to ColorCalculator unchanged.
            int percent = (int)(mCleanSize * 100.0 / MAX_COLOR_CLEAN_SIZE);
            changeStatusColor(ColorCalculator.toStatusColor(percent));
        } else {
            // A total of zero or less uses the fixed color_00986C.
            changeStatusColor(ObjectStore.getContext().getResources().getColor(R.color.color_00986C));
        }
    }

    public void changeStatusColor(int color){
        if(mTitleBar != null) {
            mTitleBar.setBackgroundColor(color);
        }
        if(mFragment != null){
            mFragment.setBackgroundColor(color);
        }
        // The status bar is updated even when the title bar or the fragment is null.
        updateStatusBarColor(color);
    }

    @Override
    public String getFeatureId() {
        return null;
    }

    public void updateStatusBarColor(int color) {
        if (getSystemBarTintController() != null) {
            if (mStatusBarValue != color) {
                // Dark status bar icons are used unless the app theme is dark.
                getSystemBarTintController().setStatusBarDarkFont(!AppSettings.getInstance().isDarkTheme());
                getSystemBarTintController().setStatusBarTintColor(color);
                mStatusBarValue = color;
            }
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        ActivityDelegate.handleStartActivityForResult(this, intent, requestCode);
    }

    public final void startActivityForResultImpl(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }


}
