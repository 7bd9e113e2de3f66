package com.talnero.clean.sdk.cleandata.provider;

import android.content.Context;

/**
 * Holds the application context for the clean data the scans read and write.
 */
public class CleanDataProvider {
    public static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }
}
