package cleaner.phoneclean.booster.antivirus;

import android.content.Context;

/**
 * Starts crash reporting; there is no crash back-end, so uncaught errors are written to the log
 * before the default handler runs.
 */
public class CrashInitializer implements Thread.UncaughtExceptionHandler {
    public static final CrashInitializer sInstance = new CrashInitializer();
    public Thread.UncaughtExceptionHandler mDefault;

    public static CrashInitializer getInstance() {
        return sInstance;
    }

    public void init(Context context) {
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            this.mDefault = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        Logger.error("Crash", "uncaught in " + thread.getName(), e);
        if (this.mDefault != null) {
            this.mDefault.uncaughtException(thread, e);
        }
    }
}
