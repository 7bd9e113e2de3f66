/*
 * A bound service whose only job is to give each binding client a new HybridBinder.Impl built
 * around the service's own context.
 */
package com.talnero.hybrid.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import cleaner.phoneclean.booster.antivirus.HybridBinder;

public class HybridService extends Service {

    public Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored here so that onBind, which the framework calls after onCreate, has a non-null
        // context to pass to the binder.
        context = this;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new HybridBinder.Impl(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
