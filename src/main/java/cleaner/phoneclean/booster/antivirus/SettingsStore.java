/*
 * Keeps an in-memory map alongside the "settings" preferences file: reload replaces the map with
 * every stored entry, and setFlag updates the map and the file together. Both lock the store, so
 * two threads never change the map at once.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Context;
import android.content.SharedPreferences;

import com.talnero.base.core.utils.lang.ObjectStore;

import java.util.HashMap;
import java.util.Map;

/**
 * Boolean flags kept in the "settings" preferences, with a copy read on reload.
 */
public class SettingsStore {
    public static final SettingsStore INSTANCE = new SettingsStore();
    public final Map<String, Object> values = new HashMap<>();

    public static SettingsStore getInstance() {
        return INSTANCE;
    }

    public SharedPreferences prefs() {
        return ObjectStore.getContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public synchronized void reload() {
        this.values.clear();
        this.values.putAll(prefs().getAll());
    }

    public synchronized void setFlag(String key, boolean value) {
        this.values.put(key, value);
        // apply updates the preferences in memory at once and writes them to disk in the
        // background.
        prefs().edit().putBoolean(key, value).apply();
    }
}
