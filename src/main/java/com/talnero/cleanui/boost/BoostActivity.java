package com.talnero.cleanui.boost;

import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import com.talnero.base.activity.BaseTitleActivity;

import cleaner.phoneclean.booster.antivirus.R;

/**
 * The boost flow of the memory and power screens: the running apps are listed, stopped while
 * SpeedAnimFragment plays, and the result is shown.
 */
public abstract class BoostActivity extends BaseTitleActivity {
    public RunningApps mRunningApps;
    public long mAvailBefore;
    public int mStoppedCount = -1;
    public TextView mResultText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boost);
        setTitleText(getString(getTitleRes()));
        this.mResultText = findViewById(R.id.tv_boost_result);
        this.mRunningApps = new RunningApps(this);
        this.mAvailBefore = this.mRunningApps.getAvailMemory();
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.boost_anim_container, new SpeedAnimFragment()).commit();
        }
    }

    public int getAppCount() {
        return this.mRunningApps.mPackages.size();
    }

    public void stopApps() {
        this.mStoppedCount = this.mRunningApps.stopAll();
    }

    /**
     * Called when the boost animation ends.
     */
    public void showResult() {
        if (this.mStoppedCount < 0) {
            stopApps();
        }
        long freed = Math.max(0L, this.mRunningApps.getAvailMemory() - this.mAvailBefore);
        findViewById(R.id.boost_anim_container).setVisibility(View.GONE);
        this.mResultText.setVisibility(View.VISIBLE);
        this.mResultText.setText(getString(getResultRes(), this.mStoppedCount, Formatter.formatFileSize(this, freed)));
        onBoostDone();
    }

    public abstract int getTitleRes();

    /**
     * A format with the number of stopped apps and the freed memory.
     */
    public abstract int getResultRes();

    public void onBoostDone() {
    }

    @Override
    public void onLeftButtonClick() {
        finish();
    }

    @Override
    public void onRightButtonClick() {
    }
}
