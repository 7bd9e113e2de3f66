/*
 * A hybrid activity that, besides creating its helper as the local variant does, reports its
 * creation and destruction to an optional injected HybridInjectInterface. The hook class handles
 * onCreate, onResume and startActivityForResult, reaching the base class only through the Impl
 * methods.
 */
package com.talnero.hybrid.ui;

import android.content.Intent;
import android.os.Bundle;

import cleaner.phoneclean.booster.antivirus.HybridRemoteActivityHooks;
import cleaner.phoneclean.booster.antivirus.HybridLauncher;
import cleaner.phoneclean.booster.antivirus.HybridInject;
import cleaner.phoneclean.booster.antivirus.HybridInjectInterface;

public class HybridRemoteActivity extends BaseHybridActivity {
    /**
     * Read once when the activity object is constructed, so an interface injected later is not
     * seen by this instance; it may be null.
     */
    public HybridInjectInterface mInjectInterface = HybridInject.getInjectInterface();

    public final void onCreateImpl(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHybridActivityHelper = HybridLauncher.createActivityHelper(this);
        mHybridActivityHelper.onCreate(savedInstanceState);

        if (null != mInjectInterface) {
            // Called only after the helper exists and has handled the saved state.
            mInjectInterface.onActivityCreate(this);
        }
    }

    @Override
    public void onDestroy() {
        // The base onDestroy has already told the helper, so the injected interface is notified
        // last.
        super.onDestroy();
        if (null != mInjectInterface) {
            mInjectInterface.onActivityDestroy(this);
        }
    }

    public final void onResumeImpl() {
        super.onResume();
    }

    public final void startActivityForResultImpl(Intent intent, int req) {
        super.startActivityForResult(intent, req);
    }

    // Lifecycle calls are routed through the hook class, which calls back into the Impl methods.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        HybridRemoteActivityHooks.onCreate(this, savedInstanceState);
    }

    @Override
    public void onResume() {
        HybridRemoteActivityHooks.onResume(this);
    }

    @Override
    public void startActivityForResult(Intent intent, int req) {
        HybridRemoteActivityHooks.startActivityForResult(this, intent, req);
    }
}
