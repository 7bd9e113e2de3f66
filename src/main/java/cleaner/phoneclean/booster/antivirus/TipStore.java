/*
 * Lazily opens a single PrefsStore named "Tip" with the application context, then reads boolean
 * flags from it using the caller's default.
 */
package cleaner.phoneclean.booster.antivirus;

import androidx.annotation.NonNull;

import com.talnero.base.core.utils.lang.ObjectStore;

public class TipStore {

    public static PrefsStore tipPrefs;

    public static PrefsStore getTipPrefs() {
        if (tipPrefs == null) {
            tipPrefs = new PrefsStore(ObjectStore.getContext(), "Tip");
        }
        return tipPrefs;
    }

    public static boolean getTipFlag(@NonNull String key, boolean def) {
        return getTipPrefs().getBoolean(key, def);
    }

}
