/*
 * Guards the safe box home with the app lock password. If no password exists at creation, it hides
 * both input views and opens the set-password screen; if the user comes back still without one,
 * onResume finishes the activity. Once a password exists, onResume builds the pattern or PIN view
 * once, may show a fingerprint dialog once, and registers for fingerprint events, which onPause
 * unregisters. The first success opens SafeboxActivity and finishes this screen.
 */
package cleaner.phoneclean.booster.antivirus.safebox.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cleaner.phoneclean.booster.antivirus.FingerprintSwitch;
import cleaner.phoneclean.booster.antivirus.FingerprintUtils;
import cleaner.phoneclean.booster.antivirus.PasswordListener;
import cleaner.phoneclean.booster.antivirus.R;
import cleaner.phoneclean.booster.antivirus.lock.psw.PasswordView;
import cleaner.phoneclean.booster.antivirus.lock.security.LockResetActivity;
import cleaner.phoneclean.booster.antivirus.lock.widget.PasswordData;
import cleaner.phoneclean.booster.antivirus.safebox.fingerprint.FingerCustomDialogFragment;
import cleaner.phoneclean.booster.antivirus.safebox.fingerprint.FingerprintControl;
import cleaner.phoneclean.booster.antivirus.safebox.pwd.InputStatus;
import cleaner.phoneclean.booster.antivirus.safebox.utils.SafeEnterType;

import com.talnero.base.activity.BaseActivity;

import java.lang.ref.WeakReference;

/**
 * The safe box's entry behind the app-lock password: the first time the password is set, then it
 * is entered (pattern or PIN, or a fingerprint) before the safe box's home opens.
 */
public class SafeboxLoginActivity extends BaseActivity implements PasswordListener {
    public static final String FINGER_KEY = "safebox";
    public PasswordView mPasswordView;
    /**
     * mAskedToSet marks that the set screen was launched; onStop copies it into mSetShown, which
     * onResume acts on.
     */
    public boolean mAskedToSet;
    public boolean mSetShown;
    public FingerCustomDialogFragment mFingerDialog;

    public static void start(Context context) {
        Intent intent = new Intent(context, SafeboxLoginActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_safe_password_reset_fragment);
        if (!PasswordData.isPasswordSet()) {
            this.mAskedToSet = true;
            findViewById(R.id.pattern_password_view).setVisibility(View.GONE);
            findViewById(R.id.pin_password_view).setVisibility(View.GONE);
            LockResetActivity.launchForPassword(this, PasswordData.getEnterType().getValue(), "safebox_home_set");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!PasswordData.isPasswordSet()) {
            // Back from the set screen without a password.
            if (this.mSetShown) {
                finish();
            }
            return;
        }
        if (this.mPasswordView == null) {
            initPasswordView();
        }
        // The dialog is shown at most once per activity instance, and only if the global
        // fingerprint switch is on and the device can use fingerprints; mFingerDialog stays set
        // after the dialog closes.
        if (this.mFingerDialog == null && FingerprintSwitch.INSTANCE.isEnabled() && FingerprintUtils.isFingerprintAvailable(this)) {
            this.mFingerDialog = new FingerCustomDialogFragment();
            this.mFingerDialog.setPasswordListener(this);
            this.mFingerDialog.show(getSupportFragmentManager(), "safebox_finger");
        }
        // Uses the lock's own fingerprint setting, not the switch above. It registers again on
        // each resume because onPause unregisters.
        if (PasswordData.isFingerprintEnabled()) {
            FingerprintControl.getInstance().register(new WeakReference<Context>(this), FINGER_KEY);
        }
    }

    /**
     * The PIN view when the PIN is the way in (or the only password), else the pattern view.
     */
    public void initPasswordView() {
        // && binds tighter than ||, so the PIN view is used when PIN is the enter type and a PIN
        // exists, or when no pattern exists at all; with the enter type set to PIN but only a
        // pattern saved, the pattern view shows.
        boolean pin = SafeEnterType.isPin(PasswordData.getEnterType()) && PasswordData.hasPinPassword() || !PasswordData.hasPatternPassword();
        findViewById(pin ? R.id.pattern_password_view : R.id.pin_password_view).setVisibility(View.GONE);
        this.mPasswordView = findViewById(pin ? R.id.pin_password_view : R.id.pattern_password_view);
        this.mPasswordView.setVisibility(View.VISIBLE);
        this.mPasswordView.setIsShowSwitch(false);
        this.mPasswordView.setPve("/SafeBox/Login");
        this.mPasswordView.setInputStatus(InputStatus.UNLOCK);
        this.mPasswordView.setPasswordListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Copied at stop rather than at launch. The first onResume runs before the set screen
        // covers this one, and finishing there would close this screen before the user could set a
        // password.
        this.mSetShown = this.mAskedToSet;
    }

    @Override
    public void onPause() {
        // Undoes the registration from onResume under the same key.
        FingerprintControl.getInstance().unregister(FINGER_KEY);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (this.mPasswordView != null) {
            this.mPasswordView.removeFingerprintObserver();
        }
        super.onDestroy();
    }

    @Override
    public void onPasswordSuccess(String password, SafeEnterType type) {
        // The dialog and the password view may both hear the same finger.
        if (isFinishing()) {
            // The first success has already started finishing, so a later one returns here instead
            // of opening a second home.
            return;
        }
        SafeboxActivity.start(this);
        finish();
    }

    @Override
    public void onSwitchMode(SafeEnterType type) {
    }
}
