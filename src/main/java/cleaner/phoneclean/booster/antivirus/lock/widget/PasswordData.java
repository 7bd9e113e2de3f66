package cleaner.phoneclean.booster.antivirus.lock.widget;

import android.content.Context;
import android.content.SharedPreferences;

import com.talnero.base.core.utils.lang.ObjectStore;

/**
 * The app lock's own preferences; here only whether a pattern or PIN is set. The applock area owns
 * this class.
 */
public class PasswordData {
    public static final String KEY_LOCK_PASSWORD = "KEY_LOCK_PASSWORD";
    public static final String KEY_LOCK_PIN = "key_lock_pin";

    public static SharedPreferences getPreferences() {
        return ObjectStore.getContext().getSharedPreferences("app_lock_password", Context.MODE_PRIVATE);
    }

    public static boolean isPasswordSet() {
        return !getPreferences().getString(KEY_LOCK_PASSWORD, "").isEmpty()
                || !getPreferences().getString(KEY_LOCK_PIN, "").isEmpty();
    }
}
