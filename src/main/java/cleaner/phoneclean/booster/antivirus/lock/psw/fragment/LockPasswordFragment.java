/*
 * Shows either a pattern or a PIN password view, each inflated from its own ViewStub, so the user
 * can unlock the app lock or create its first password. onViewCreated keeps the root view and
 * opens the mode saved in PasswordData; switchMode and initMode both route into switchPatternMode
 * or switchPinMode, which record the chosen type, make that view visible and hide the other.
 * loginSuccess either opens the locked-app list when a password already exists or stores the new
 * one and moves on to LockVerifyActivity, then finishes the host with RESULT_OK. Fingerprint
 * listening is registered on every resume when enabled and released under the same tag in
 * onDestroy.
 */
package cleaner.phoneclean.booster.antivirus.lock.psw.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;

import cleaner.phoneclean.booster.antivirus.PasswordListener;
import cleaner.phoneclean.booster.antivirus.FragmentPasswordListener;
import cleaner.phoneclean.booster.antivirus.InflateListener;
import cleaner.phoneclean.booster.antivirus.R;
import cleaner.phoneclean.booster.antivirus.lock.apps.AppLockListActivity;
import cleaner.phoneclean.booster.antivirus.lock.psw.LockPasswordView;
import cleaner.phoneclean.booster.antivirus.lock.psw.LockPinPasswordView;
import cleaner.phoneclean.booster.antivirus.lock.security.LockVerifyActivity;
import cleaner.phoneclean.booster.antivirus.lock.widget.PasswordData;
import cleaner.phoneclean.booster.antivirus.safebox.fingerprint.FingerprintControl;
import cleaner.phoneclean.booster.antivirus.safebox.pwd.InputStatus;
import cleaner.phoneclean.booster.antivirus.safebox.utils.SafeEnterType;

import com.talnero.base.fragment.BaseFragment;

import java.lang.ref.WeakReference;

/**
 * 显示图案密码和数字密码
 */
@SuppressLint("ModuleApiLint")
public class LockPasswordFragment extends BaseFragment {

    public final static String MODE = "mode";
    public final static String PORTAL = "portal";
    public LockPasswordView mPasswordView = null;
    public LockPinPasswordView mPinPasswordView = null;
    public View mRootView = null;
    /**
     * Each flag is checked before touching its stub: while false, the stub is looked up and
     * inflated and the view is found and wired to the listener again.
     */
    public boolean mIsInflateForPattern = false;
    public boolean mIsInflateForPin = false;

    /**
     * 密码框回调事件
     */
    public PasswordListener mIPasswordListener = new FragmentPasswordListener(this);

    /**
     * inflate事件
     */
    public ViewStub.OnInflateListener mInflateListener = new InflateListener(this);

    private void initData() {
        initMode();
    }

    /**
     * When the saved type passes neither isPattern nor isPin, no view is inflated or shown.
     */
    private void initMode() {
        SafeEnterType type = PasswordData.getEnterType();
        if (SafeEnterType.isPattern(type)) {
            switchPatternMode();
        } else if (SafeEnterType.isPin(type)) {
            switchPinMode();
        }
    }

    /**
     * A set password means this was an unlock, so the app-lock list opens; otherwise the entry is
     * the first password and is saved before verification. Both paths then finish the host
     * activity.
     */
    public final void loginSuccess(String password, SafeEnterType type) {
        if (PasswordData.isPasswordSet()) {
            AppLockListActivity.startPage(getActivity());
        } else {
            if (SafeEnterType.isPattern(type)) {
                // Type codes stored here: 0 for pattern, 1 for PIN. Any type that isPattern
                // rejects goes to the else branch and is saved as a PIN.
                PasswordData.setPasswordType(0);
                PasswordData.savePatternPassword(password);
            } else {
                PasswordData.setPasswordType(1);
                PasswordData.savePinPassword(password);
            }
            PasswordData.onPasswordCreated();
            boolean forPIN = SafeEnterType.isPin(type);
            // Picks the forward key for LockVerifyActivity; for example a PIN type gives
            // "create_pin" and the numeric value from type.getValue().
            String forward = forPIN ? "create_pin" : "create_pattern";
            LockVerifyActivity.launchActivity(getActivity(), forward, type.getValue());
        }
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }


    /**
     * Only the exact PATTERN or PIN constants switch; any other type leaves the current view as it
     * is.
     */
    public final void switchMode(SafeEnterType type) {
        if (type == SafeEnterType.PATTERN) {
            switchPatternMode();
        } else if (type == SafeEnterType.PIN) {
            switchPinMode();
        }
    }

    private void switchPatternMode() {
        // Saving the type first means the next initMode reopens the same mode.
        PasswordData.setEnterType(SafeEnterType.PATTERN);
        if (!mIsInflateForPattern) {
            ViewStub viewStub = mRootView.findViewById(R.id.lock_password_pattern_layout_stub);
            // After an inflate, a ViewStub removes itself from the hierarchy, so a later lookup
            // returns null; the null check skips inflating while still finding the already
            // inflated view.
            if (viewStub != null) {
                viewStub.setOnInflateListener(mInflateListener);
                viewStub.inflate();
            }
            mPasswordView = mRootView.findViewById(R.id.lock_pattern_password_view);
            mPasswordView.setPasswordListener(mIPasswordListener);
        }

        // UNLOCK checks the saved password; INIT records the first one. Only the pve and status
        // differ between the branches.
        if (PasswordData.isPasswordSet()) {
            mPasswordView.setIsShowSwitch(true);
            mPasswordView.setPortal("appLock");
            mPasswordView.setPve("/appLock/login_pattern");
            mPasswordView.setInputStatus(InputStatus.UNLOCK);
        } else {
            mPasswordView.setIsShowSwitch(true);
            mPasswordView.setPortal("appLock");
            mPasswordView.setPve("/appLock/create_pattern");
            mPasswordView.setInputStatus(InputStatus.INIT);
        }

        // Shows the pattern view and hides the PIN view only if it was inflated, so switching
        // never inflates the other stub.
        if (mPasswordView.getVisibility() != View.VISIBLE) {
            mPasswordView.setVisibility(View.VISIBLE);
        }
        if (mPinPasswordView != null && mPinPasswordView.getVisibility() != View.GONE) {
            mPinPasswordView.setVisibility(View.GONE);
        }
    }

    private void switchPinMode() {
        PasswordData.setEnterType(SafeEnterType.PIN);
        // Mirrors the pattern path, looking up the PIN stub and view by their own ids.
        if (!mIsInflateForPin) {
            ViewStub viewStub = mRootView.findViewById(R.id.lock_password_pin_layout_stub);
            viewStub.setOnInflateListener(mInflateListener);
            viewStub.inflate();

            mPinPasswordView = mRootView.findViewById(R.id.lock_pin_password_view);
            mPinPasswordView.setPasswordListener(mIPasswordListener);
        }

        if (PasswordData.isPasswordSet()) {
            mPinPasswordView.setIsShowSwitch(true);
            mPinPasswordView.setPortal("appLock");
            mPinPasswordView.setPve("/appLock/login_pin");
            mPinPasswordView.setInputStatus(InputStatus.UNLOCK);
        } else {
            mPinPasswordView.setIsShowSwitch(true);
            mPinPasswordView.setPortal("appLock");
            mPinPasswordView.setPve("/appLock/create_pin");

            mPinPasswordView.setInputStatus(InputStatus.INIT);
        }

        if (mPasswordView != null && mPasswordView.getVisibility() != View.GONE) {
            mPasswordView.setVisibility(View.GONE);
        }
        if (mPinPasswordView.getVisibility() != View.VISIBLE) {
            mPinPasswordView.setVisibility(View.VISIBLE);
        }
        // Only the PIN view gets this call after it becomes visible; the pattern path has no
        // matching call.
        mPinPasswordView.onShown();
    }

    @Override
    public int getContentViewLayout() {
        return R.layout.layout_safe_password_fragment;
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // The root must be stored before initData, because both switch methods look up their stubs
        // and views in it.
        mRootView = rootView;
        initData();
    }

    @Override
    public void onDestroy() {
        // Uses the same "lock_app" tag that onResume registers with, so the registration made on
        // resume is released here.
        FingerprintControl.getInstance().unregister("lock_app");
        deleteFingerPrintObserver();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (PasswordData.isFingerprintEnabled()) {
            // Registers on each resume while fingerprint is enabled, holding the activity only
            // weakly; no unregister happens on pause.
            FingerprintControl.getInstance().register(new WeakReference<Context>(getActivity()), "lock_app");
        }
    }

    private void cleanLockModeFingerprint() {
        if (mPinPasswordView != null)
            mPinPasswordView.removeFingerprintObserver();
        if (mPasswordView != null)
            mPasswordView.removeFingerprintObserver();
    }

    private void deleteFingerPrintObserver() {
        if (mPasswordView != null)
            mPasswordView.removeFingerprintObserver();
        if (mPinPasswordView != null)
            mPinPasswordView.removeFingerprintObserver();
    }
}
