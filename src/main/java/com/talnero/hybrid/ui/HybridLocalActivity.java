/*
 * A hybrid activity whose creation builds its HybridActivityHelper through HybridLauncher and then
 * lets the helper restore from the saved state. Lifecycle overrides hand off to
 * HybridLocalActivityHooks, and the Impl methods are the only route from those calls to the base
 * class.
 */
package com.talnero.hybrid.ui;

import android.content.Intent;
import android.os.Bundle;

import cleaner.phoneclean.booster.antivirus.HybridLocalActivityHooks;
import cleaner.phoneclean.booster.antivirus.HybridLauncher;

public class HybridLocalActivity extends BaseHybridActivity {
    public final void onCreateImpl(Bundle savedInstanceState) {
        // This runs BaseHybridActivity.onCreate, which sets the layout, before the helper exists;
        // all later forwarded callbacks in the base class depend on the assignment below.
        super.onCreate(savedInstanceState);
        mHybridActivityHelper = HybridLauncher.createActivityHelper(this);
        mHybridActivityHelper.onCreate(savedInstanceState);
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
        HybridLocalActivityHooks.onCreate(this, savedInstanceState);
    }

    @Override
    public void onResume() {
        HybridLocalActivityHooks.onResume(this);
    }

    @Override
    public void startActivityForResult(Intent intent, int req) {
        HybridLocalActivityHooks.startActivityForResult(this, intent, req);
    }
}
