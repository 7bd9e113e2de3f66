/*
 * Runs fingerprint authentication on the platform sensor and broadcasts each outcome to Observable
 * observers as a Boolean. A caller registers under a string key, which starts authentication and
 * keeps that key's CancellationSignal in mSignals. unregister with the same key cancels it, so the
 * two calls are meant to be paired, as in a screen's resume and pause. The sensor reports back
 * through AuthCallback into onResult, which notifies every observer without saying which key the
 * result came from.
 */
package cleaner.phoneclean.booster.antivirus.safebox.fingerprint;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

/**
 * Listens to the platform's fingerprint sensor for each registered key and tells the observers
 * whether a finger was recognised (Boolean.TRUE) or not (Boolean.FALSE).
 */
public class FingerprintControl extends Observable {
    public static final FingerprintControl INSTANCE = new FingerprintControl();
    /**
     * Holds one entry per key whose authentication is running. While a key is present, register
     * for it does nothing, so a second register without an unregister starts no new session.
     */
    public final Map<String, CancellationSignal> mSignals = new HashMap<>();

    public static FingerprintControl getInstance() {
        return INSTANCE;
    }

    public void register(WeakReference<Context> contextRef, String key) {
        Context context = contextRef.get();
        if (context == null || this.mSignals.containsKey(key)) {
            return;
        }
        FingerprintManager manager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        // Without hardware or an enrolled finger nothing is started or stored, and no observer
        // ever hears a result.
        if (manager == null || !manager.isHardwareDetected() || !manager.hasEnrolledFingerprints()) {
            return;
        }
        CancellationSignal signal = new CancellationSignal();
        this.mSignals.put(key, signal);
        manager.authenticate(null, signal, 0, new AuthCallback(this, key), null);
    }

    public void unregister(String key) {
        CancellationSignal signal = this.mSignals.remove(key);
        if (signal != null) {
            signal.cancel();
        }
    }

    public void onResult(String key, boolean recognised) {
        if (recognised) {
            // Success ends the platform session, so the key is dropped and a later register can
            // start again. After a failed touch the sensor keeps listening, so the key stays.
            this.mSignals.remove(key);
        }
        // setChanged must come first, or Observable's notifyObservers sends nothing.
        setChanged();
        notifyObservers(recognised);
    }

    public static class AuthCallback extends FingerprintManager.AuthenticationCallback {
        public final FingerprintControl control;
        public final String key;

        public AuthCallback(FingerprintControl control, String key) {
            this.control = control;
            this.key = key;
        }

        @Override
        public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
            this.control.onResult(this.key, true);
        }

        @Override
        public void onAuthenticationFailed() {
            this.control.onResult(this.key, false);
        }
    }
}
