/*
 * Hosts a single MediaAppFragment in the content view and stores the "portal" extra that
 * launchLocalApp puts on the intent. onCreate, onResume and startActivityForResult go through
 * MediaAppLifecycleHooks, and each Impl method calls the framework version directly. Back presses
 * are passed to the fragment's handleBackKey.
 */
package com.talnero.cleanui.clean.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cleaner.phoneclean.booster.antivirus.MediaAppLifecycleHooks;

import com.talnero.base.activity.BaseActivity;
import com.talnero.cleanui.R;
import com.talnero.cleanui.clean.ui.fragment.MediaAppFragment;

public class MediaAppActivity extends BaseActivity {

    public String mPortal;
    public MediaAppFragment mediaAppFragment;

    public static void launchLocalApp(Context context, String portal) {
        Intent intent = new Intent(context, MediaAppActivity.class);
        intent.putExtra("portal", portal);
        context.startActivity(intent);
    }

    public final void onCreateImpl(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_home);
        if (getIntent() != null) {
            // mPortal stays null when the intent has no "portal" extra.
            mPortal = getIntent().getStringExtra("portal");
        }
        initView();
    }

    // Lifecycle calls are delegated to MediaAppLifecycleHooks.
    @Override
    public void onCreate(Bundle bundle) {
        MediaAppLifecycleHooks.onCreate(this, bundle);
    }

    public final void onResumeImpl() {
        super.onResume();
    }

    @Override
    public void onResume() {
        MediaAppLifecycleHooks.onResume(this);
    }

    public final void startActivityForResultImpl(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        MediaAppLifecycleHooks.startActivityForResult(this, intent, requestCode);
    }

    private void initView() {
        mediaAppFragment = new MediaAppFragment();
        // The fragment instance kept in mediaAppFragment is the one added to content_view.
        getSupportFragmentManager().beginTransaction().add(R.id.content_view, mediaAppFragment).commit();
    }



    @Override
    public boolean isUseWhiteTheme() {
        return true;
    }

    @Override
    public String getFeatureId() {
        return null;
    }

    @Override
    public void onBackPressedEx() {
        // Uses the fragment assigned in initView, so back handling depends on onCreateImpl having
        // run.
        mediaAppFragment.handleBackKey();
    }

}
