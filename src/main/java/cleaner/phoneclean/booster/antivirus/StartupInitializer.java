/*
 * Runs the app's start-up initializers once per instance, in the order ads, stats, push, then
 * crash. A null context fails the Preconditions check before anything runs.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Context;

import androidx.core.util.Preconditions;

public class StartupInitializer {
    public boolean initialized;

    public void init(Context context) {
        checkContext(context);
        // The flag is set before the initializers run, so if one throws, later calls skip all of
        // them rather than retry.
        if (!isInitialized()) {
            setInitialized(true);
            AdsInitializer.getInstance().init(context);
            StatsInitializer.getInstance().init(context);
            PushInitializer.init(context);
            CrashInitializer.getInstance().init(context);
        }
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public boolean isInitialized() {
        return this.initialized;
    }

    public final void checkContext(Context context) {
        Preconditions.checkNotNull(context, "Application Context cannot be null");
    }
}
