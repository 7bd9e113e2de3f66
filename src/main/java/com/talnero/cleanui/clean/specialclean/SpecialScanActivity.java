/*
 * Shows the scan screen for one special app. On create it reads the portal and app name from the
 * launching intent, colors the title bar, hides its right button, adds a SpecialScanFragment to
 * the container and builds the title from the app name. Create, resume and startActivityForResult
 * are sent through ActivityDelegate, and the superclass versions run only in the matching Impl
 * methods. The back key and the left title button both finish the activity.
 */
package com.talnero.cleanui.clean.specialclean;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import cleaner.phoneclean.booster.antivirus.ActivityDelegate;

import com.talnero.base.activity.BaseTitleActivity;
import com.talnero.cleanui.R;
import com.talnero.cleanui.clean.specialclean.fragment.SpecialScanFragment;

public class SpecialScanActivity extends BaseTitleActivity implements ActivityDelegate.Host {
    public String mPortal;
    public static final String TAG = "WhatsappScanActivity";
    public static final String KEY_ENTRY_PORTAL = "portal";
    public View mTitleBar;
    public String mAppName;

    @Override
    public int getPrimaryDarkColor() {
        return R.color.color_00986C;
    }

    @Override
    public int navColor() {
        return getResources().getColor(R.color.color_00986C);
    }

    // Lifecycle calls are routed through ActivityDelegate, which invokes the matching *Impl
    // method.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityDelegate.handleCreate(this, savedInstanceState);
    }

    public final void onCreateImpl(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window is hardware accelerated only on API 11 and up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }

        setContentView(R.layout.clean_wa_scan_activity);
        // This must run before setTitleText below, which formats the title with mAppName.
        parseIntent();

        mTitleBar = findViewById(R.id.common_titlebar);
        mTitleBar.setBackgroundColor(getResources().getColor(R.color.color_00986C));
        // The right button is hidden because onRightButtonClick does nothing.
        getRightButton().setVisibility(View.GONE);

        getSupportFragmentManager().beginTransaction()
                .add(R.id.wa_fragment_container, SpecialScanFragment.newInstance()).commit();

        setTitleText(getString(R.string.cleanit_special_title,mAppName));
    }

    private void parseIntent() {
        Intent intent = getIntent();
        if (intent.hasExtra(KEY_ENTRY_PORTAL)) {
            mPortal = intent.getStringExtra(KEY_ENTRY_PORTAL);
        }
        // When the "type" extra is missing, the name falls back to an empty string, so the title
        // format gets "" rather than null.
        mAppName = (intent != null && intent.hasExtra("type")) ? intent.getStringExtra("type") : "";
    }

    @Override
    public String getFeatureId() {
        return "CleanWhatsapp";
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back press is consumed and the activity finishes directly, skipping the superclass
        // back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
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
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        ActivityDelegate.handleStartActivityForResult(this, intent, requestCode);
    }

    /**
     * The real launch happens only here, once the delegate has handled the call.
     */
    public final void startActivityForResultImpl(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }
}
