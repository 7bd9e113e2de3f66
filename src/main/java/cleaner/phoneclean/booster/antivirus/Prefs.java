/*
 * Reads and writes app-wide settings in the private "settings" preferences file, reached through
 * the context that ObjectStore holds. Every getter and setter looks the file up again through
 * prefs(), so callers need no instance.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Context;
import android.content.SharedPreferences;

import com.talnero.base.core.utils.lang.ObjectStore;

/**
 * The app's settings store. putPref takes each value type by overload.
 */
public class Prefs {

    public static SharedPreferences prefs() {
        return ObjectStore.getContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    /**
     * Returns defValue when the key is absent. A key stored under another type makes
     * SharedPreferences throw ClassCastException.
     */
    public static long getPrefLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public static String getPrefString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static boolean getPrefBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    /**
     * apply changes the in-memory value at once, so the getters see it immediately, and writes it
     * to disk later without reporting failure.
     */
    public static void putPref(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static void putPref(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void putPref(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
