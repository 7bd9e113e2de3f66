package com.talnero.cleanui.clean.disclean.complete;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cleaner.phoneclean.booster.antivirus.R;

import com.talnero.cleanui.base.BaseActivity;

/**
 * The junk clean's result: the cleaned animation and size in CompleteFragment.
 */
public class CompleteActivity extends BaseActivity implements CompleteFragment.CleanAnimationListener {
    public static final String KEY_CLEANED_SIZE = "key_cleaned_size";
    public boolean showCleaningButton;

    public static void start(Context context, long cleanedSize) {
        Intent intent = new Intent(context, CompleteActivity.class);
        intent.putExtra(KEY_CLEANED_SIZE, cleanedSize);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disk_clean_complete);
        if (savedInstanceState == null) {
            CompleteFragment fragment = (CompleteFragment) CompleteFragment.newInstance(getIntent().getLongExtra(KEY_CLEANED_SIZE, 0L));
            fragment.setListener(this);
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_complete, fragment).commit();
        }
    }

    public void changeStatusColor(int color) {
        getSystemBarTintController().setStatusBarTintColor(color);
    }

    @Override
    public void onCompleteCleanAnimation(boolean showCleaningButton) {
        this.showCleaningButton = showCleaningButton;
    }
}
