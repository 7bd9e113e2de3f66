/*
 * Static helpers keep the app lock's settings in one private SharedPreferences file. Every getter
 * reads through getPreferences() on each call, and every setter applies its edit in the
 * background, so a read right after a write already sees the new value in memory. The pattern and
 * the PIN are two independent strings, and an empty string means "not set". That rule drives
 * hasPatternPassword, hasPinPassword, isPasswordSet and checkPassword. The security question
 * follows the same rule through its answer. The set of locked apps is copied on both the way in
 * and the way out.
 */
package cleaner.phoneclean.booster.antivirus.lock.widget;

import android.content.Context;
import android.content.SharedPreferences;

import cleaner.phoneclean.booster.antivirus.ConfigManager;
import cleaner.phoneclean.booster.antivirus.lock.AppLockService;
import cleaner.phoneclean.booster.antivirus.safebox.utils.SafeEnterType;

import com.talnero.base.core.utils.lang.ObjectStore;

import java.util.HashSet;
import java.util.Set;

/**
 * The app lock's own preferences: the pattern and PIN, the password type, the security question,
 * the relock flags, the switches and the locked apps.
 */
public class PasswordData {
    public static final String KEY_LOCK_PASSWORD = "KEY_LOCK_PASSWORD";
    public static final String KEY_LOCK_PIN = "key_lock_pin";
    public static final String KEY_LOCK_MODE = "key_lock_mode";
    public static final String KEY_ENTER_TYPE = "key_enter_type";
    public static final String KEY_SECURITY_QUESTION = "key_security_question";
    public static final String KEY_SECURITY_ANSWER = "key_security_answer";
    public static final String KEY_FINGERPRINT = "key_fingerprint";
    public static final String KEY_GESTURE = "key_gesture_visible";
    public static final String KEY_LOCK_ON_EXIT = "key_lock_on_exit";
    public static final String KEY_LOCK_ON_EXIT_TIME = "key_lock_on_exit_time";
    public static final String KEY_LOCK_ON_SCREEN = "key_lock_on_screen";
    public static final String KEY_LOCKED_APPS = "key_locked_apps";

    /**
     * Looks up the same named, app-private file with the app-wide context on every call; the
     * platform caches the instance per name, so repeated lookups are cheap.
     */
    public static SharedPreferences getPreferences() {
        return ObjectStore.getContext().getSharedPreferences("app_lock_password", Context.MODE_PRIVATE);
    }

    /**
     * apply() updates memory at once and writes to disk later; no write failure is reported to the
     * caller.
     */
    public static void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    /**
     * The pattern: the indexes of its points, in drawing order.
     */
    public static String getKey() {
        return getPreferences().getString(KEY_LOCK_PASSWORD, "");
    }

    public static void savePatternPassword(String password) {
        putString(KEY_LOCK_PASSWORD, password);
    }

    public static void savePinPassword(String password) {
        putString(KEY_LOCK_PIN, password);
    }

    public static boolean hasPatternPassword() {
        // An unset key and an empty saved value both count as no pattern.
        return !getKey().isEmpty();
    }

    public static boolean hasPinPassword() {
        return !getPreferences().getString(KEY_LOCK_PIN, "").isEmpty();
    }

    public static boolean isPasswordSet() {
        return hasPatternPassword() || hasPinPassword();
    }

    public static boolean checkPassword(String password, SafeEnterType type) {
        // A type that isPin accepts is checked against the stored PIN; any other type is checked
        // against the pattern string.
        String saved = SafeEnterType.isPin(type) ? getPreferences().getString(KEY_LOCK_PIN, "") : getKey();
        // The emptiness test keeps an empty input from matching an unset password: with only a PIN
        // "1234" saved, checking "" under a non-PIN type gives false.
        return !saved.isEmpty() && saved.equals(password);
    }

    /**
     * The password type: 0 pattern, 1 PIN.
     */
    public static int getLockMode() {
        // Returns 0 when the mode was never written; setPasswordType stores whatever int it is
        // given.
        return getPreferences().getInt(KEY_LOCK_MODE, 0);
    }

    public static void setPasswordType(int type) {
        getPreferences().edit().putInt(KEY_LOCK_MODE, type).apply();
    }

    /**
     * The first password turns the lock on and starts watching the apps.
     */
    public static void onPasswordCreated() {
        ConfigManager.setLockEnabled(true);
        AppLockService.start(ObjectStore.getContext());
    }

    public static SafeEnterType getEnterType() {
        // When nothing is saved, this falls back to PATTERN's stored string form and parses that
        // back into the enum; setEnterType writes the same string form.
        return SafeEnterType.Companion.parse(getPreferences().getString(KEY_ENTER_TYPE, SafeEnterType.PATTERN.getValue()));
    }

    public static void setEnterType(SafeEnterType type) {
        putString(KEY_ENTER_TYPE, type.getValue());
    }

    public static boolean isFingerprintEnabled() {
        return getPreferences().getBoolean(KEY_FINGERPRINT, false);
    }

    public static void setFingerprintEnabled(boolean enabled) {
        putBoolean(KEY_FINGERPRINT, enabled);
    }

    /**
     * Whether the pattern's trail is drawn while it is entered.
     */
    public static boolean isGestureEnabled() {
        // Defaults to true, so the trail is shown until it is turned off.
        return getPreferences().getBoolean(KEY_GESTURE, true);
    }

    public static void setGestureEnabled(boolean enabled) {
        putBoolean(KEY_GESTURE, enabled);
    }

    /**
     * Only a non-empty stored answer turns the question on; the question text alone does not.
     */
    public static boolean isQuestionEnabled() {
        return !getPreferences().getString(KEY_SECURITY_ANSWER, "").isEmpty();
    }

    public static String getSecurityQuestion() {
        return getPreferences().getString(KEY_SECURITY_QUESTION, "");
    }

    public static void setSecurityQuestion(String question, String answer) {
        // The question and the answer go in one edit, so they are applied together. The answer is
        // trimmed here, matching the trim in checkAnswer.
        getPreferences().edit().putString(KEY_SECURITY_QUESTION, question)
                .putString(KEY_SECURITY_ANSWER, answer.trim()).apply();
    }

    public static boolean checkAnswer(String answer) {
        // Case and surrounding spaces are ignored, so a stored "Blue" matches " blue ". With no
        // answer stored, every input fails.
        return isQuestionEnabled() && getPreferences().getString(KEY_SECURITY_ANSWER, "").equalsIgnoreCase(answer.trim());
    }

    public static boolean isLockOnExit() {
        // Relock on exit defaults to true; the time-based and screen relock flags default to
        // false.
        return getPreferences().getBoolean(KEY_LOCK_ON_EXIT, true);
    }

    public static void setLockOnExit(boolean value) {
        putBoolean(KEY_LOCK_ON_EXIT, value);
    }

    public static boolean isLockOnExitTime() {
        return getPreferences().getBoolean(KEY_LOCK_ON_EXIT_TIME, false);
    }

    public static void setLockOnExitTime(boolean value) {
        putBoolean(KEY_LOCK_ON_EXIT_TIME, value);
    }

    public static boolean isLockOnScreen() {
        return getPreferences().getBoolean(KEY_LOCK_ON_SCREEN, false);
    }

    public static void setLockOnScreen(boolean value) {
        putBoolean(KEY_LOCK_ON_SCREEN, value);
    }

    public static Set<String> getLockedApps() {
        // Returns a fresh copy, because the set the platform returns must not be modified; callers
        // may edit the result freely.
        return new HashSet<>(getPreferences().getStringSet(KEY_LOCKED_APPS, new HashSet<String>()));
    }

    public static void setLockedApps(Set<String> packages) {
        // Stored as a copy, so later edits to the caller's set do not reach the saved value.
        getPreferences().edit().putStringSet(KEY_LOCKED_APPS, new HashSet<>(packages)).apply();
    }
}
