/*
 * Base for music screens: onCreate, onResume and startActivityForResult are handed to
 * MusicActivityLifecycleHelper instead of running directly, and the BaseActivity versions run only
 * when the matching public final Impl method is called. onCreateImpl also starts the PlayService
 * scheduling, so that scheduling happens only if the helper reaches onCreateImpl. mPlayService is
 * the shared service reference, and it is cleared on destroy.
 */
package com.talnero.cleanui.music;

import android.content.Intent;
import android.os.Bundle;

import cleaner.phoneclean.booster.antivirus.PlayService;
import cleaner.phoneclean.booster.antivirus.TaskScheduler;
import cleaner.phoneclean.booster.antivirus.ServiceUpdateTask;
import cleaner.phoneclean.booster.antivirus.MusicActivityLifecycleHelper;

import com.talnero.base.activity.BaseActivity;

public abstract class BaseMusicActivity extends BaseActivity {
    public static final long PLAY_SERVICE_START_DELAY_MS = 0L;
    public static final long PLAY_SERVICE_CHECK_DELAY_MS = 10L;
    public PlayService mPlayService;

    /**
     * Passes this activity to a ServiceUpdateTask, scheduled with a zero start delay and a 10 ms
     * check delay.
     */
    private void initPlayService() {
        TaskScheduler.schedule(new ServiceUpdateTask(this), PLAY_SERVICE_START_DELAY_MS, PLAY_SERVICE_CHECK_DELAY_MS);
    }

    /**
     * Returns null until mPlayService is assigned, and again after onDestroy.
     */
    public PlayService getPlayService() {
        return mPlayService;
    }

    @Override
    public String getFeatureId() {
        return "Music";
    }

    @Override
    public void onDestroy() {
        // Cleared before the superclass teardown so the destroyed activity no longer holds the
        // service.
        mPlayService = null;
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Does not call super here; the superclass onCreate and initPlayService run only when
        // onCreateImpl is invoked.
        MusicActivityLifecycleHelper.create(this, savedInstanceState);
    }

    /**
     * Final, so subclasses cannot skip the superclass onCreate or the service scheduling.
     */
    public final void onCreateImpl(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPlayService();
    }

    @Override
    public void onResume() {
        // The superclass onResume runs only through onResumeImpl.
        MusicActivityLifecycleHelper.resume(this);
    }

    public final void onResumeImpl() {
        super.onResume();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // The superclass startActivityForResult runs only through the Impl method below.
        MusicActivityLifecycleHelper.startActivityForResult(this, intent, requestCode);
    }

    public final void startActivityForResultImpl(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }
}
