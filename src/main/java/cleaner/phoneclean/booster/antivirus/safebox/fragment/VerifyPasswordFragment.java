/*
 * Shows one password input, pattern or PIN, to confirm the user, and also runs fingerprint
 * authentication while the screen is resumed if fingerprints are enabled. A correct entry reported
 * through PasswordListener tells a LockResetActivity or LockScreenActivity host, then finishes the
 * host with RESULT_OK.
 */
package cleaner.phoneclean.booster.antivirus.safebox.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import cleaner.phoneclean.booster.antivirus.PasswordListener;
import cleaner.phoneclean.booster.antivirus.R;
import cleaner.phoneclean.booster.antivirus.lock.psw.PasswordView;
import cleaner.phoneclean.booster.antivirus.lock.screen.LockScreenActivity;
import cleaner.phoneclean.booster.antivirus.lock.security.LockResetActivity;
import cleaner.phoneclean.booster.antivirus.lock.widget.PasswordData;
import cleaner.phoneclean.booster.antivirus.safebox.fingerprint.FingerprintControl;
import cleaner.phoneclean.booster.antivirus.safebox.pwd.InputStatus;
import cleaner.phoneclean.booster.antivirus.safebox.utils.SafeEnterType;

import com.talnero.base.fragment.BaseFragment;

import java.lang.ref.WeakReference;

/**
 * Asks for the saved password (pattern or PIN, as entered last); the right one finishes the host
 * with RESULT_OK.
 */
public class VerifyPasswordFragment extends BaseFragment implements PasswordListener {
    public PasswordView mPasswordView;

    @Override
    public int getContentViewLayout() {
        return R.layout.fragment_safe_password_reset_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The PIN view is used when the last entry type was PIN and a PIN is saved, or when no
        // pattern is saved at all. For example, type PIN with no saved PIN but a saved pattern
        // gives the pattern view, and no passwords at all gives the PIN view.
        boolean pin = SafeEnterType.isPin(PasswordData.getEnterType()) && PasswordData.hasPinPassword() || !PasswordData.hasPatternPassword();
        view.findViewById(pin ? R.id.pattern_password_view : R.id.pin_password_view).setVisibility(View.GONE);
        this.mPasswordView = view.findViewById(pin ? R.id.pin_password_view : R.id.pattern_password_view);
        // With the mode switch hidden the user stays on the chosen view, which is why onSwitchMode
        // does nothing.
        this.mPasswordView.setIsShowSwitch(false);
        this.mPasswordView.setPve("/AppLock/Verify");
        this.mPasswordView.setInputStatus(InputStatus.UNLOCK);
        this.mPasswordView.setPasswordListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (PasswordData.isFingerprintEnabled()) {
            // The key must match the one used in onPause. While "lock_app" is still held,
            // FingerprintControl ignores this call.
            FingerprintControl.getInstance().register(new WeakReference<Context>(getActivity()), "lock_app");
        }
    }

    @Override
    public void onPause() {
        FingerprintControl.getInstance().unregister("lock_app");
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        this.mPasswordView.removeFingerprintObserver();
        super.onDestroyView();
    }

    @Override
    public void onPasswordSuccess(String password, SafeEnterType type) {
        Activity activity = getActivity();
        if (activity instanceof LockResetActivity) {
            ((LockResetActivity) activity).setSuccess(true);
        } else if (activity instanceof LockScreenActivity) {
            ((LockScreenActivity) activity).onUnlocked();
        }
        // The result is set before finish so the caller receives RESULT_OK. This happens for any
        // host, not only the two handled above.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onSwitchMode(SafeEnterType type) {
    }
}
