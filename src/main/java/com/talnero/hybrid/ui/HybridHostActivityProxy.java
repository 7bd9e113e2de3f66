/*
 * An activity that can be opened from an ongoing notification; when its launch intent marks that
 * origin, creation hands the activity to the injected OngoingHandler. Its onCreate, onResume and
 * startActivityForResult overrides never call super directly, so the public Impl methods are the
 * only path to FragmentActivity's own behaviour for those calls.
 */
package com.talnero.hybrid.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import cleaner.phoneclean.booster.antivirus.OngoingHandler;
import cleaner.phoneclean.booster.antivirus.HybridHostActivityProxyHooks;
import cleaner.phoneclean.booster.antivirus.HybridInject;

public class HybridHostActivityProxy extends FragmentActivity {
    public static final String TAG = "HybridHostActivityProxy";

    /**
     * Intent extra key whose integer value records which entry point launched this activity; only
     * FROM_ONGOING is acted on in this class.
     */
    public static final String INTENT_FROM = "from";
    public static final int FROM_GAME_PURCHASE = 1;
    public static final int FROM_CASHIER = 2;
    public static final int FROM_ONGOING = 3;

    public static final int REQUEST_CODE_CASHIER = 103;

    public final void onCreateImpl(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default of Integer.MIN_VALUE matches none of the origin constants, so an intent
        // without the extra skips the handler.
        if (getIntent().getIntExtra(INTENT_FROM, Integer.MIN_VALUE) == FROM_ONGOING) {
            OngoingHandler ongoingHandler = HybridInject.getOngoingHandler();
            // With no handler injected, creation finishes with only the framework setup.
            if (ongoingHandler != null) {
                ongoingHandler.handle(this);
            }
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
        HybridHostActivityProxyHooks.onCreate(this, savedInstanceState);
    }

    @Override
    public void onResume() {
        HybridHostActivityProxyHooks.onResume(this);
    }

    @Override
    public void startActivityForResult(Intent intent, int req) {
        HybridHostActivityProxyHooks.startActivityForResult(this, intent, req);
    }

    public static void startActivityByOngoingNotification(Context context) {
        Intent intent = new Intent(context, HybridHostActivityProxy.class);
        intent.putExtra(INTENT_FROM, FROM_ONGOING);
        // Needed because the caller may pass a non-activity context, such as a service or
        // application, which cannot start an activity without a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
