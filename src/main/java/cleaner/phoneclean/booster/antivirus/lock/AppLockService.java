/*
 * Polls on the main thread: run reschedules itself every CHECK_INTERVAL and stops the service once
 * the lock is off or no password is set. foregroundPackage feeds onForeground, which tracks the
 * current app in sForeground and unlock deadlines in sUnlockedUntil. That state is static, so
 * onUnlocked, the screen-off receiver and the loop share it; onUnlocked marks an app open with no
 * deadline.
 */
package cleaner.phoneclean.booster.antivirus.lock;

import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import cleaner.phoneclean.booster.antivirus.ConfigManager;
import cleaner.phoneclean.booster.antivirus.lock.screen.LockScreenActivity;
import cleaner.phoneclean.booster.antivirus.lock.widget.PasswordData;

import java.util.HashMap;
import java.util.Map;

/**
 * While the lock is on, looks at the foreground app every CHECK_INTERVAL and shows the unlock
 * screen over a locked app that is not unlocked. An unlocked app relocks by ConfigManager's mode:
 * when it is left, RELOCK_DELAY after it is left, or when the screen goes off.
 */
public class AppLockService extends Service implements Runnable {
    public static final long CHECK_INTERVAL = 500L;
    /**
     * One minute; only LOCK_MODE_DELAY uses it, as the deadline set when an unlocked app is left.
     */
    public static final long RELOCK_DELAY = 60000L;
    /**
     * Unlocked packages and until when they stay unlocked.
     */
    public static final Map<String, Long> sUnlockedUntil = new HashMap<>();
    public static String sForeground;
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    public final BroadcastReceiver mScreenOffReceiver = new ScreenOffReceiver();

    public static void start(Context context) {
        context.startService(new Intent(context, AppLockService.class));
    }

    public static void onUnlocked(String pkg) {
        // Long.MAX_VALUE means unlocked with no deadline until onForeground or the screen-off
        // receiver changes it.
        sUnlockedUntil.put(pkg, Long.MAX_VALUE);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerReceiver(this.mScreenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
        // The first check runs on a later main loop pass, and each run queues the next, so one
        // chain of checks runs per service.
        this.mHandler.post(this);
    }

    @Override
    public void onDestroy() {
        this.mHandler.removeCallbacks(this);
        unregisterReceiver(this.mScreenOffReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void run() {
        // Returning without requeueing ends the chain; stopSelf leads to onDestroy, which undoes
        // what onCreate registered.
        if (!ConfigManager.isLockEnabled() || !PasswordData.isPasswordSet()) {
            stopSelf();
            return;
        }
        onForeground(foregroundPackage());
        this.mHandler.postDelayed(this, CHECK_INTERVAL);
    }

    /**
     * The package of the last app moved to the foreground in the last few seconds, or null.
     */
    public String foregroundPackage() {
        long now = System.currentTimeMillis();
        // Only the last five seconds are read and the last MOVE_TO_FOREGROUND wins; with no such
        // event the result is null, which onForeground ignores.
        UsageEvents events = ((UsageStatsManager) getSystemService(Context.USAGE_STATS_SERVICE)).queryEvents(now - 5000L, now);
        UsageEvents.Event event = new UsageEvents.Event();
        String pkg = null;
        while (events != null && events.getNextEvent(event)) {
            if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                pkg = event.getPackageName();
            }
        }
        return pkg;
    }

    public void onForeground(String pkg) {
        // Skipping this app's own package keeps sForeground on the locked app while the lock
        // screen is in front.
        if (pkg == null || pkg.equals(getPackageName()) || pkg.equals(sForeground)) {
            return;
        }
        String left = sForeground;
        sForeground = pkg;
        long now = System.currentTimeMillis();
        if (left != null && sUnlockedUntil.containsKey(left)) {
            int mode = ConfigManager.getLockMode();
            if (mode == ConfigManager.LOCK_MODE_EXIT) {
                sUnlockedUntil.remove(left);
            } else if (mode == ConfigManager.LOCK_MODE_DELAY) {
                sUnlockedUntil.put(left, now + RELOCK_DELAY);
            }
        }
        // Example in LOCK_MODE_DELAY: an unlocked app left at t=10000 gets deadline 70000; back at
        // t=50000 it stays open and returns to MAX_VALUE, while back at t=80000 it reaches the
        // locked-list check.
        Long until = sUnlockedUntil.get(pkg);
        if (until != null && until > now) {
            sUnlockedUntil.put(pkg, Long.MAX_VALUE);
        } else if (PasswordData.getLockedApps().contains(pkg)) {
            sUnlockedUntil.remove(pkg);
            LockScreenActivity.start(this, pkg);
        }
    }

    public static class ScreenOffReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ConfigManager.getLockMode() == ConfigManager.LOCK_MODE_SCREEN) {
                sUnlockedUntil.clear();
            }
            // Resetting sForeground in every mode makes the first app seen after screen-off count
            // as a new arrival and be checked again.
            sForeground = null;
        }
    }
}
