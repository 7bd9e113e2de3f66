/*
 * Tracks the app's activities through Android lifecycle callbacks to tell when the app first comes
 * up, goes to the background and exits. Created activities are stored under hash-code keys in
 * activityRefs and removed on destroy, while foregroundCount follows start and stop, and the last
 * non-finishing activity given to setCurrentActivity is kept weakly as the current one. A resume
 * that leaves exactly one tracked activity reaches the one-time init listeners, each stop that
 * leaves nothing started reports a back-home event, and a destroy that empties both count and map
 * runs the exit listeners. register must be called on the Application before any callback arrives.
 */
package cleaner.phoneclean.booster.antivirus;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnero.base.core.utils.lang.ObjectStore;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Shared by every tracker instance; copy-on-write lists let listeners be added or removed
     * while a dispatch loop runs, since each loop walks a snapshot of the list.
     */
    public static final List<AppEventListener> appCallbacks = new CopyOnWriteArrayList<>();
    public static final List<ActivityObserver> activityCallbacks = new CopyOnWriteArrayList<>();
    /**
     * Static, so the init listeners run at most once per process, however often onFirstInit is
     * reached.
     */
    public static final AtomicBoolean firstInitDone = new AtomicBoolean(false);
    public static ActivityTracker instance;
    public static final ActivityTracker INSTANCE = getInstance();
    public static int startedActivities = 1;
    /**
     * Keyed by activityKey; the weak references never keep an activity alive, but an entry stays
     * in the map until onActivityDestroyed removes it.
     */
    public final Map<String, WeakReference<Activity>> activityRefs = new ConcurrentHashMap<>();
    public final AtomicInteger foregroundCount = new AtomicInteger(); // 前台活动数量，0：应用切到后台、退出
    /**
     * Guards register so the callbacks are installed once; a second install would count every
     * start and stop twice.
     */
    public AtomicBoolean registered = new AtomicBoolean(false);
    public WeakReference<Activity> currentActivity;

    public static ActivityTracker getInstance() {
        if (instance == null) {
            synchronized (ActivityTracker.class) {
                instance = new ActivityTracker();
            }
        }
        return instance;
    }

    public final void reportBackHome() {
        // Called after each stop; true when no started activity is left, as when the user leaves
        // for the home screen.
        if (this.foregroundCount.get() == 0) {
            EventTracker.onEvent(ObjectStore.getContext(), "policy_back_home");
        }
    }

    public static String activityKey(Activity activity) {
        // The key is the hash code as text, e.g. 12345 becomes "12345"; null gives an empty key,
        // which trackActivity treats as nothing to store.
        if (activity == null) {
            return "";
        }
        return String.valueOf(activity.hashCode());
    }

    public final void trackActivity(@NonNull Activity activity) {
        String activityKey = activityKey(activity);
        if (TextUtils.isEmpty(activityKey)) {
            return;
        }

        // Only an absent key is stored, so a later call for a key already present leaves the
        // existing reference in place.
        if (!this.activityRefs.containsKey(activityKey)) {
            this.activityRefs.put(activityKey, new WeakReference<>(activity));
        }
    }

    public void register(Application application) {
        if (!this.registered.compareAndSet(false, true)) {
            return;
        }

        application.registerActivityLifecycleCallbacks(this);
    }

    public void addAppListener(AppEventListener listener) {
        appCallbacks.add(listener);
    }

    /**
     * Registered listeners are told first, then SessionManager and AppStateHelper.
     */
    public final void onAppExit() {
        for (AppEventListener listener : appCallbacks) {
            listener.onExit();
        }
        SessionManager.onAppExit();
        AppStateHelper.onAppExit(ObjectStore.getContext());
    }

    public final void checkAppExit() {
        // Both halves matter because a stopped but undestroyed activity keeps the map non-empty.
        // Example: the last activity stops (count 1 to 0, map still 1), then is destroyed (map 1
        // to 0), and only that destroy runs onAppExit.
        boolean shouldAppExit = (this.foregroundCount.get() == 0
                && this.activityRefs.size() == 0);
        DebugLog.d("CommonActivityLifecycle",
                "doExit: shouldAppExit = " + shouldAppExit + " foregroundCount = " + this.foregroundCount.get());
        if (shouldAppExit) {
            onAppExit();
        }
    }

    /**
     * ProcessMonitor's calls: each only updates what the tracker's own callbacks update, so the
     * same activity reported twice changes nothing.
     */
    public void trackCreated(Activity activity) {
        trackActivity(activity);
    }

    public void trackStarted(Activity activity) {
        setCurrentActivity(activity);
    }

    public void trackResumed(Activity activity) {
        setCurrentActivity(activity);
    }

    /**
     * Hooks of the screens that route their lifecycle: a screen about to open (forResult when a
     * result is awaited), and one resumed.
     */
    public static void onStart(String className, boolean forResult) {
        DebugLog.d("CommonActivityLifecycle", "start: " + className + (forResult ? " for result" : ""));
    }

    /**
     * Routed screens report resumes here; only the current activity changes, while counts and init
     * stay with the lifecycle callbacks.
     */
    public static void onResumed(Activity activity) {
        getInstance().setCurrentActivity(activity);
    }

    public final void setCurrentActivity(Activity activity) {
        // A finishing activity is skipped, so a screen being closed, seen here through its pause,
        // does not replace the current one.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        this.currentActivity = new WeakReference<>(activity);
    }

    @Nullable
    public Activity getCurrentActivity() {
        // Null when nothing was set yet or the activity has been garbage collected.
        if (this.currentActivity == null || this.currentActivity.get() == null) {
            return null;
        }
        return this.currentActivity.get();
    }

    /**
     * 首次初始化逻辑
     */
    public final void onFirstInit(Activity activity) {
        // Runs on every call, before the once-only guard below, so AppStateHelper hears of each
        // qualifying resume.
        AppStateHelper.onAppInit(ObjectStore.getContext());
        DebugLog.d("CommonActivityLifecycle",
                "#onAppInit: hasExeFirstInit = " + firstInitDone.get());
        if (!firstInitDone.compareAndSet(false, true)) {
            return;
        }
        for (AppEventListener callBack : appCallbacks) {
            callBack.onInit(activity);
        }
    }

    public final void onActivityActive(Activity activity) {
        this.trackActivity(activity);
        // The count half holds whenever the count is not negative, so the result turns on the map:
        // true when the resumed activity is the only one tracked, e.g. the first screen on a cold
        // start, or a screen left alone after the others were destroyed.
        boolean shouldAppInit = (foregroundCount.get() >= 0
                && activityRefs.size() == 1);
        DebugLog.d("CommonActivityLifecycle",
                "#onActivityActive: isFirstInit = " + shouldAppInit + " foregroundCount = " + this.foregroundCount.get());
        if (shouldAppInit) {
            this.onFirstInit(activity);
        }

        // Every resume is recorded; the analytics hook fires only when the resumed class name
        // equals the target name AnalyticsReporter holds.
        ActivityRecorder.record(activity);
        if (TextUtils.equals(AnalyticsReporter.getTargetActivityName(), activity.getClass().getName())) {
            AnalyticsReporter.onTargetActivityResumed();
        }
    }

    // true while an activity is counted as started
    public boolean isInForeground() {
        return this.foregroundCount.get() > 0;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        DebugLog.d("CommonActivityLifecycle",
                "onActivityCreated: " + this.activityRefs.size() + ", " + activity.getClass().getName());
        this.trackActivity(activity);
        for (ActivityObserver activityObserver : activityCallbacks) {
            activityObserver.onActivityCreated(activity, bundle);
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        DebugLog.d("CommonActivityLifecycle",
                "onActivityDestroyed: " + this.activityRefs.size() + ", " + activity.getClass().getName());
        // Removed before checkAppExit so the map size it reads already excludes this activity.
        this.activityRefs.remove(activityKey(activity));
        for (ActivityObserver activityObserver : activityCallbacks) {
            activityObserver.onActivityDestroyed(activity);
        }

        checkAppExit();
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        this.setCurrentActivity(activity);
        for (ActivityObserver activityObserver : activityCallbacks) {
            activityObserver.onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        DebugLog.d("CommonActivityLifecycle",
                "onActivityResumed: " + this.activityRefs.size() + ", " + activity.getClass().getName());
        // Set before onActivityActive so getCurrentActivity already returns this activity while
        // init listeners and observers run.
        setCurrentActivity(activity);

        this.onActivityActive(activity);
        for (ActivityObserver activityObserver : activityCallbacks) {
            activityObserver.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        startedActivities++;
        DebugLog.d("CommonActivityLifecycle",
                "onActivityStarted: " + this.activityRefs.size() + ", " + activity.getClass().getName());
        this.foregroundCount.incrementAndGet();
        for (ActivityObserver activityObserver : activityCallbacks) {
            activityObserver.onActivityStarted(activity);
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        startedActivities--;
        // Clamped at zero so a stop with no start seen by this tracker, such as for an activity
        // started before register, cannot leave the count at -1 and make the next start read as
        // still in the background.
        int count = this.foregroundCount.decrementAndGet();
        if (count < 0) {
            this.foregroundCount.set(0);
        }
        DebugLog.d("CommonActivityLifecycle",
                "onActivityStopped: " + this.activityRefs.size() + ", " + activity.getClass().getName()
                        + " foregroundCount = " + this.foregroundCount.get());
        for (ActivityObserver activityObserver : activityCallbacks) {
            activityObserver.onActivityStopped(activity);
        }

        // Runs after the count is updated, so it sees zero only once the last started activity has
        // stopped.
        this.reportBackHome();
    }

    /**
     * Receives each lifecycle callback after the tracker's own bookkeeping; add implementations to
     * activityCallbacks.
     */
    public interface ActivityObserver {
        void onActivityStopped(@NonNull Activity activity);

        void onActivityStarted(@NonNull Activity activity);

        void onActivityResumed(@NonNull Activity activity);

        void onActivityPaused(@NonNull Activity activity);

        void onActivityDestroyed(@NonNull Activity activity);

        void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState);
    }

    /**
     * onInit arrives at most once per process from onFirstInit; onExit arrives each time
     * checkAppExit finds no started and no tracked activity.
     */
    public interface AppEventListener {
        /**
         * first init
         */
        void onInit(Activity activity);

        /**
         * app exit
         */
        void onExit();
    }
}
