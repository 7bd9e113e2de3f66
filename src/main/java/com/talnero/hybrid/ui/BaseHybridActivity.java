/*
 * Provides the shared activity shell for hybrid screens: it sets the hybrid web layout and
 * forwards lifecycle, key, result and restart events to a HybridActivityHelper. It does not create
 * the helper itself; a subclass must assign mHybridActivityHelper during creation, before any
 * other forwarded callback runs. Permission results are passed to PermissionUtils together with
 * whatever callback was last registered through setPermissionRequestListener.
 */
package com.talnero.hybrid.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import cleaner.phoneclean.booster.antivirus.HybridActivityHelper;
import cleaner.phoneclean.booster.antivirus.PermissionUtils;

import com.talnero.hybrid.R;

public class BaseHybridActivity extends FragmentActivity

        implements PermissionUtils.PermissionRequestHost {

    /**
     * Holds only the most recent listener; each call to setPermissionRequestListener replaces the
     * previous one.
     */
    public PermissionUtils.PermissionRequestCallback mPermissionCallback;

    /**
     * Assigned by subclasses in their creation path; every forwarding method below dereferences it
     * without a null check.
     */
    public HybridActivityHelper mHybridActivityHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hybrid_web_activity);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        mHybridActivityHelper.onNewIntent(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHybridActivityHelper.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The helper gets the first chance at each key; returning true consumes the event, so the
        // default handling, such as Back closing the activity, is skipped.
        if (mHybridActivityHelper.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        // The helper is told before the framework finish runs, so it can act while the activity is
        // still alive.
        mHybridActivityHelper.onFinish();
        super.finish();
    }

    @Override
    public void setPermissionRequestListener(PermissionUtils.PermissionRequestCallback listener) {
        mPermissionCallback = listener;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The request code is not passed on, so one callback receives results for every permission
        // request this activity makes.
        PermissionUtils.notifyPermissionsResult(permissions, grantResults, mPermissionCallback);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        mHybridActivityHelper.onRestart();
    }

    @Override
    public void onStart() {
        // Any Throwable from the framework start or the helper ends the activity instead of
        // letting the error escape.
        try {
            super.onStart();
            mHybridActivityHelper.onStart();
        } catch (Throwable e) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mHybridActivityHelper.onResume();
    }

    @Override
    public void onPause() {
        // A Throwable thrown here is caught and dropped, so a failure in the helper does not
        // interrupt the pause.
        try {
            super.onPause();
            mHybridActivityHelper.onPause();
        } catch (Throwable e) {
        }
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mHybridActivityHelper.onActivityResult(requestCode, resultCode, data);
    }

    public HybridActivityHelper getHybridActivityHelper() {
        return mHybridActivityHelper;
    }
}
