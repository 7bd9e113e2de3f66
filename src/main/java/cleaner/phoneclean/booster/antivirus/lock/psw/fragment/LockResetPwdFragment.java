/*
 * Shows a titled screen for changing or resetting the app-lock password in either pattern or PIN
 * form. initView reads the purpose extra and the lazily built portal to choose between creating a
 * fresh password (INIT plus reset mode) and CHANGE. It takes the mode from the "lock_mode" extra,
 * or else from the saved enter type, and shows the matching view. Any other type closes the
 * activity. operateResult saves the new password by type, shows a success toast, finishes the host
 * and posts "lock_enter_success", opening the app-lock list when the portal is "forgot".
 */
package cleaner.phoneclean.booster.antivirus.lock.psw.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import cleaner.phoneclean.booster.antivirus.EventNotifier;
import cleaner.phoneclean.booster.antivirus.PasswordListener;
import kotlin.jvm.internal.Intrinsics;
import cleaner.phoneclean.booster.antivirus.R;
import cleaner.phoneclean.booster.antivirus.ResetPasswordListener;
import cleaner.phoneclean.booster.antivirus.PortalInitializer;
import cleaner.phoneclean.booster.antivirus.lock.apps.AppLockListActivity;
import cleaner.phoneclean.booster.antivirus.lock.psw.LockPasswordView;
import cleaner.phoneclean.booster.antivirus.lock.psw.LockPinPasswordView;
import cleaner.phoneclean.booster.antivirus.lock.widget.PasswordData;
import cleaner.phoneclean.booster.antivirus.safebox.pwd.InputStatus;
import cleaner.phoneclean.booster.antivirus.safebox.utils.SafeEnterType;
import cleaner.phoneclean.booster.antivirus.Logger;
import cleaner.phoneclean.booster.antivirus.ViewStyler;

import com.talnero.base.fragment.BaseTitleFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

/**
 * 重新设置密码
 */
@SuppressLint("ModuleApiLint")
public final class LockResetPwdFragment extends BaseTitleFragment {
    public LockPasswordView mPasswordPage;
    public LockPinPasswordView mPinPasswordView;

    /**
     * The portal string is built by PortalInitializer on first access through getMPortal and then
     * reused.
     */
    public final Lazy<String> mPortal = LazyKt.lazy(new PortalInitializer(this));
    public final PasswordListener mIPasswordListener = new ResetPasswordListener(this);

    @Override
    public int getTitleViewBg() {
        return R.drawable.selector_lock_title_bar_bg;
    }

    @Override
    public boolean isUseWhiteTheme() {
        return true;
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_safe_password_reset_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Throws at once on a null view instead of failing later in findViewById.
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        initView(view);
    }

    private final void initView(View view) {
        Activity activity;
        setTitleText(R.string.lock_password_change);

        ViewStyler.apply(view);

        this.mPasswordPage = view.findViewById(R.id.pattern_password_view);
        this.mPinPasswordView = view.findViewById(R.id.pin_password_view);
        Intent purposeIntent;
        // Stays null without an activity or intent; a missing extra reads as 0, so only an
        // explicit 3 marks the forgot flow.
        Integer purpose = null;
        if ((activity = getActivity()) != null && (purposeIntent = activity.getIntent()) != null) {
            purpose = purposeIntent.getIntExtra("mPurpose", 0);
        }
        boolean isFromForgot = purpose != null && purpose == 3;
        // Case-sensitive prefix test: a portal "safebox_home_set_pin" counts, "Safebox_home_set"
        // does not.
        boolean isFromSet = StringsKt.startsWith(getMPortal(), "safebox_home_set", false);
        StringBuilder append = new StringBuilder().append("reset Psw:  isFromForgot = ")
                .append(isFromForgot).append(" isFromSet = ").append(isFromSet);
        Logger.log("wht", append.toString());
        String mode = null;
        Activity activity1 = getActivity();
        if (activity1 != null) {
            Intent intent = activity1.getIntent();
            if (intent != null) {
                mode = intent.getStringExtra("lock_mode");
            }
        }
        // Without a "lock_mode" extra the saved enter type's string is parsed instead, so a saved
        // PIN type opens the PIN view.
        String string = mode;
        if (string == null) {
            string = PasswordData.getEnterType().toString();
        }
        SafeEnterType type = SafeEnterType.Companion.parse(string);

        // Fingerprint variants share the plain branches, because the reset always sets a pattern
        // or PIN.
        switch (type) {
            case FINGER_PATTERN:
            case PATTERN: {
                LinearLayout linearLayout = this.mPinPasswordView;
                if (linearLayout != null) {
                    linearLayout.setVisibility(View.GONE);
                }
                LockPasswordView lockPasswordView = this.mPasswordPage;
                if (lockPasswordView != null) {
                    LockPasswordView instance = lockPasswordView;

                    instance.setVisibility(View.VISIBLE);

                    instance.setPortal(getMPortal());
                    instance.setPve("/AppLock/Reset");

                    // Both the forgot and set flows start from INIT and enter reset mode; all
                    // other entries use CHANGE.
                    instance.setInputStatus(isFromForgot || isFromSet ? InputStatus.INIT : InputStatus.CHANGE);

                    if (isFromForgot || isFromSet) {
                        instance.enterResetMode();
                    }
                    // Passing false here, where the login fragment passes true, keeps the reset in
                    // the mode picked above.
                    instance.setIsShowSwitch(false);
                    instance.setPasswordListener(this.mIPasswordListener);
                }
                return;
            }
            case FINGER_PIN:
            case PIN: {
                LockPasswordView lockPasswordView = this.mPasswordPage;
                if (lockPasswordView != null) {
                    lockPasswordView.setVisibility(View.GONE);
                }
                LockPinPasswordView lockPinPasswordView = this.mPinPasswordView;
                if (lockPinPasswordView != null) {
                    LockPinPasswordView instance = lockPinPasswordView;
                    instance.setVisibility(View.VISIBLE);
                    instance.setPortal(getMPortal());
                    instance.setPve("/AppLock/Reset");

                    instance.setInputStatus(isFromForgot || isFromSet ? InputStatus.INIT : InputStatus.CHANGE);
                    if (isFromForgot || isFromSet) {
                        instance.enterResetMode();
                    }
                    instance.setIsShowSwitch(false);
                    instance.setPasswordListener(this.mIPasswordListener);
                }
                return;
            }
            // Any other parsed type shows nothing and simply closes the host activity.
            default: {
                Activity activity2 = getActivity();

                if (activity2 != null) {
                    activity2.finish();
                }
                return;
            }
        }
    }

    /**
     * A null password does nothing. Only the exact PATTERN and PIN constants are saved, yet every
     * non-null password still gets the toast, finish and event.
     */
    public final void operateResult(String password, SafeEnterType type) {
        if (password != null) {
            if (type == SafeEnterType.PATTERN) {
                PasswordData.savePatternPassword(password);
            } else if (type == SafeEnterType.PIN) {
                PasswordData.savePinPassword(password);
            }
            Toast.makeText(getActivity(), getString(R.string.lock_password_change_success), Toast.LENGTH_LONG).show();
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
            // finish does not stop this method, so the event and the portal check still run after
            // it.
            EventNotifier.getInstance().notifyListeners("lock_enter_success");
            if (Intrinsics.areEqual((Object) "forgot", (Object) getMPortal())) {
                AppLockListActivity.startPage(getActivity());
            }
        }
    }

    @Override
    public void onLeftButtonClick() {
        Activity activity = getActivity();

        if (activity != null) {
            activity.finish();
        }
    }

    private final String getMPortal() {
        return this.mPortal.getValue();
    }
}
