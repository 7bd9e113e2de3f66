package cleaner.phoneclean.booster.antivirus.lock.widget;

import android.content.Context;
import android.content.SharedPreferences;

import cleaner.phoneclean.booster.antivirus.safebox.utils.SafeEnterType;

import com.talnero.base.core.utils.lang.ObjectStore;

/**
 * The app lock's own preferences (the members the safe box uses): the pattern and PIN, the
 * password type and the fingerprint switch.
 */
public class PasswordData {
    public static final String KEY_LOCK_PASSWORD = "KEY_LOCK_PASSWORD";
    public static final String KEY_LOCK_PIN = "key_lock_pin";
    public static final String KEY_ENTER_TYPE = "key_enter_type";
    public static final String KEY_FINGERPRINT = "key_fingerprint";

    public static SharedPreferences getPreferences() {
        return ObjectStore.getContext().getSharedPreferences("app_lock_password", Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public static String getKey() {
        return getPreferences().getString(KEY_LOCK_PASSWORD, "");
    }

    public static void savePinPassword(String password) {
        putString(KEY_LOCK_PIN, password);
    }

    public static boolean hasPatternPassword() {
        return !getKey().isEmpty();
    }

    public static boolean hasPinPassword() {
        return !getPreferences().getString(KEY_LOCK_PIN, "").isEmpty();
    }

    public static boolean isPasswordSet() {
        return hasPatternPassword() || hasPinPassword();
    }

    public static boolean checkPassword(String password, SafeEnterType type) {
        String saved = SafeEnterType.isPin(type) ? getPreferences().getString(KEY_LOCK_PIN, "") : getKey();
        return !saved.isEmpty() && saved.equals(password);
    }

    public static SafeEnterType getEnterType() {
        return SafeEnterType.Companion.parse(getPreferences().getString(KEY_ENTER_TYPE, SafeEnterType.PATTERN.getValue()));
    }

    public static void setEnterType(SafeEnterType type) {
        putString(KEY_ENTER_TYPE, type.getValue());
    }

    public static boolean isFingerprintEnabled() {
        return getPreferences().getBoolean(KEY_FINGERPRINT, false);
    }
}
