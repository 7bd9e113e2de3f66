/*
 * A background service that does no work: it reports its work as complete at once, ignores each
 * intent it is given and returns a maximum wait time of zero.
 */
package com.talnero.hybrid.service;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.talnero.tools.core.services.BackgroundService;

public class HybridRemoteService extends BackgroundService {

    @Override
    public boolean isWorkComplete() {
        return true;
    }

    @Override
    public void onHandleWork(@NonNull Intent intent) {
    }

    @Override
    public long getMaxWaitTime() {
        return 0;
    }
}
