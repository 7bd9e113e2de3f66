package com.cloud.cleanjunksdk;

import android.app.Application;
import android.content.Context;

import com.cloud.cleanjunksdk.tools.Region;

/**
 * Stand-in for the junk-clean SDK's entry point: hands back a scanner of the device's storage.
 */
public class SdkInitializer {

    public static void init(Context context, Application application, Region region, SdkInitListener listener) {
        if (context == null) {
            listener.onInitFailed("no context");
            return;
        }
        listener.onInitSuccess(new SdkClean(context.getApplicationContext()));
    }
}
