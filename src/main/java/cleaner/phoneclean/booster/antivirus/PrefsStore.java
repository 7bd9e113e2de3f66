/*
 * Wraps one private SharedPreferences file whose name the caller chooses, and reads booleans from
 * it.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named preferences file.
 */
public class PrefsStore {
    /**
     * Opened once in the constructor and shared by every read through this store.
     */
    public final SharedPreferences prefs;

    public PrefsStore(Context context, String name) {
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean def) {
        return this.prefs.getBoolean(key, def);
    }
}
