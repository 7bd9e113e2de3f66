/*
 * Answers whether the device is in night mode, through one shared instance; the configuration is
 * read from the app context on every call, so the answer follows later mode changes.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.res.Configuration;

import com.talnero.base.core.utils.lang.ObjectStore;

/**
 * App-wide display settings.
 */
public class AppSettings {
    public static final AppSettings INSTANCE = new AppSettings();

    public static AppSettings getInstance() {
        return INSTANCE;
    }

    /**
     * True when the system runs in night mode.
     */
    public boolean isDarkTheme() {
        // The mask keeps only the night bits, so the UI type bits in uiMode do not change the
        // result.
        int mode = ObjectStore.getContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }
}
