/*
 * Tracks activity and whole-process lifecycle in shared static state, once init registers the
 * single INSTANCE with the Application and with ProcessLifecycleOwner. Activity callbacks forward
 * to ActivityTracker, count creations and remember the first activity's simple class name. They
 * also keep a soft reference to the latest created, started or resumed activity and record the
 * last pause. Process ON_STOP stamps the wall-clock time of going to the background, which is what
 * isOnBackground reads; ON_START turns that stamp into a background duration and clears it.
 */
package com.talnero.cleanui.ad.monitor;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import cleaner.phoneclean.booster.antivirus.ActivityTracker;
import cleaner.phoneclean.booster.antivirus.BaseMonitor;
import cleaner.phoneclean.booster.antivirus.Logger;
import kotlin.TuplesKt;

import java.lang.ref.SoftReference;

import kotlin.Pair;

public final class ProcessMonitor extends BaseMonitor implements LifecycleObserver {
    public static final ProcessMonitor INSTANCE = new ProcessMonitor();
    public static final String tag = "pmonitor:ProcessMonitor";
    /**
     * Counts onActivityCreated calls; this class only ever increments it.
     */
    public static int _activityCount;


    /**
     * A soft reference, so the monitor does not keep the activity alive once memory is needed; it
     * is null before the first callback and can be cleared later.
     */
    public static SoftReference<Activity> _curActivityRef;
    public static String _firstActivityName = "";
    /**
     * Simple class name and System.currentTimeMillis() of the most recent pause; it starts as ("",
     * 0).
     */
    public static Pair<String, Long> _lastPauseActivityPair = TuplesKt.to("", 0L);
    public static long _onBackgroudDurationMs;
    /**
     * Wall-clock ms of the latest ON_STOP, or 0 while in the foreground or before the first stop.
     */
    public static long switchBackgroudTimeMs;

    public final int getActivityCount() {
        return _activityCount;
    }

    public final SoftReference<Activity> getCurActivityRef() {
        return _curActivityRef;
    }

    public final String getFirstActivityName() {
        return _firstActivityName;
    }

    public final Pair<String, Long> getLastPauseActivityPair() {
        return _lastPauseActivityPair;
    }

    public final long getOnBackgroudDurationMs() {
        return _onBackgroudDurationMs;
    }

    /**
     * Nothing is tracked until this runs; it registers this object for both the activity callbacks
     * and the process ON_START/ON_STOP events.
     */
    public final void init(Application application) {
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public final boolean isOnBackground() {
        return switchBackgroudTimeMs > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        ActivityTracker.INSTANCE.trackCreated(activity);
        _activityCount++;
        // Only the first created activity is recorded; later ones leave the name unchanged.
        if (_firstActivityName.length() == 0) {
            _firstActivityName = activity.getClass().getSimpleName();
        }
        _curActivityRef = new SoftReference<>(activity);
        Logger.debug(tag, "========onActivityCreated." + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        _lastPauseActivityPair = TuplesKt.to(activity.getClass().getSimpleName(), System.currentTimeMillis());
        Logger.info(tag, "onActivityPaused." + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityPreResumed(Activity activity) {
        Logger.info(tag, "onActivityPreResumed." + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityPreStarted(Activity activity) {
        Logger.info(tag, "onActivityPreStarted." + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ActivityTracker.INSTANCE.trackResumed(activity);
        _curActivityRef = new SoftReference<>(activity);
        Logger.info(tag, "onActivityResumed." + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ActivityTracker.INSTANCE.trackStarted(activity);
        _curActivityRef = new SoftReference<>(activity);
        Logger.info(tag, "onActivityStarted." + activity.getClass().getSimpleName());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onProcessBackground() {
        Logger.debug(tag, "========onProcessBackground()========");
        switchBackgroudTimeMs = System.currentTimeMillis();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onProcessForeground() {
        // Example: stopped at 1000 ms and started at 4500 ms gives a duration of 3500 and resets
        // the stamp to 0. An ON_START with no stamp, such as the first one at launch, leaves the
        // duration as it was.
        if (switchBackgroudTimeMs != 0) {
            _onBackgroudDurationMs = System.currentTimeMillis() - switchBackgroudTimeMs;
            switchBackgroudTimeMs = 0;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("========onProcessForeground(activityCount=");
        sb.append(getActivityCount());
        sb.append(",firstActivityName=");
        sb.append(getFirstActivityName());
        sb.append(",curActivityName=");
        SoftReference<Activity> curActivityRef = getCurActivityRef();
        sb.append(curActivityRef != null ? curActivityRef.get() : null);
        sb.append(')');
        Logger.debug(tag, sb.toString());
    }
}
