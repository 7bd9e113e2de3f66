/*
 * Runs the password state machine for its subclasses, which only turn user input into a string and
 * call onEntered. If asksForSaved says the entry must match the saved password for mType,
 * onEntered checks it. Otherwise it runs the create flow: a minimum length, then a matching second
 * entry. accept reports an analytics event and hands the password to the PasswordListener.
 * setInputStatus resets progress and registers with FingerprintControl only for UNLOCK with
 * fingerprint enabled. showTip keeps the tip and the forgot link in step with the state.
 */
package cleaner.phoneclean.booster.antivirus.lock.psw;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cleaner.phoneclean.booster.antivirus.AnalyticsHub;
import cleaner.phoneclean.booster.antivirus.PasswordListener;
import cleaner.phoneclean.booster.antivirus.R;
import cleaner.phoneclean.booster.antivirus.lock.security.LockResetActivity;
import cleaner.phoneclean.booster.antivirus.lock.widget.PasswordData;
import cleaner.phoneclean.booster.antivirus.safebox.fingerprint.FingerprintControl;
import cleaner.phoneclean.booster.antivirus.safebox.pwd.InputStatus;
import cleaner.phoneclean.booster.antivirus.safebox.utils.SafeEnterType;

import java.util.Observable;
import java.util.Observer;

/**
 * What the pattern and PIN views share: INIT takes a new password twice, UNLOCK checks the saved
 * one, CHANGE checks the saved one and then takes a new one twice. An accepted password goes to
 * the listener. While unlocking with fingerprint on, a recognised finger is accepted too.
 */
public abstract class PasswordView extends LinearLayout implements Observer {
    public final SafeEnterType mType;
    /**
     * Starts at INIT. Change it through setInputStatus so the progress fields reset with it.
     */
    public InputStatus mInputStatus = InputStatus.INIT;
    /**
     * In CHANGE, set once the saved password has been entered correctly. After that, entries count
     * as the new password.
     */
    public boolean mOldChecked;
    public boolean mResetMode;
    /**
     * The first of the two new-password entries, or null while none is waiting for confirmation.
     */
    public String mFirstEntry;
    public String mPortal;
    /**
     * Analytics page path, also used as the prefix of the success event in accept.
     */
    public String mPve;
    public PasswordListener mPasswordListener;
    public TextView mTipView;
    public TextView mSwitchView;
    public TextView mForgotView;

    public PasswordView(Context context, AttributeSet attrs, SafeEnterType type, int layout) {
        super(context, attrs);
        this.mType = type;
        setOrientation(VERTICAL);
        inflate(context, layout, this);
        this.mTipView = findViewById(R.id.password_tip);
        this.mSwitchView = findViewById(R.id.password_switch);
        this.mForgotView = findViewById(R.id.password_forgot);
        this.mSwitchView.setOnClickListener(new SwitchClickListener(this));
        this.mForgotView.setOnClickListener(new ForgotClickListener(this));
        // The first tip reflects the default INIT status. setInputStatus and enterResetMode
        // refresh it.
        showTip();
    }

    public void setPasswordListener(PasswordListener listener) {
        this.mPasswordListener = listener;
    }

    public void setIsShowSwitch(boolean show) {
        this.mSwitchView.setVisibility(show ? VISIBLE : GONE);
    }

    public void setPortal(String portal) {
        this.mPortal = portal;
    }

    public void setPve(String pve) {
        this.mPve = pve;
        AnalyticsHub.AnalyticsHolder.reportPage(pve);
    }

    public void setInputStatus(InputStatus status) {
        this.mInputStatus = status;
        this.mOldChecked = false;
        this.mFirstEntry = null;
        // Unregistering first means that repeated calls, including two with UNLOCK, leave at most
        // one fingerprint registration.
        removeFingerprintObserver();
        if (status == InputStatus.UNLOCK && PasswordData.isFingerprintEnabled()) {
            FingerprintControl.getInstance().addObserver(this);
        }
        showTip();
    }

    /**
     * A new password replaces a forgotten one or is set for the first time.
     */
    public void enterResetMode() {
        this.mResetMode = true;
        showTip();
    }

    public void removeFingerprintObserver() {
        FingerprintControl.getInstance().deleteObserver(this);
    }

    public boolean asksForSaved() {
        // For example, CHANGE is true before the old password is accepted and false after. INIT is
        // always false.
        return this.mInputStatus == InputStatus.UNLOCK || (this.mInputStatus == InputStatus.CHANGE && !this.mOldChecked);
    }

    public void showTip() {
        int tip;
        // UNLOCK is tested first because both UNLOCK and an unchecked CHANGE pass asksForSaved,
        // and they need different tips.
        if (this.mInputStatus == InputStatus.UNLOCK) {
            tip = R.string.lock_password_enter;
        } else if (asksForSaved()) {
            tip = R.string.lock_password_old;
        } else {
            // Reset mode or an accepted old password means a replacement, so the tip asks for a
            // new password rather than a first one.
            tip = this.mResetMode || this.mOldChecked ? R.string.lock_password_new : R.string.lock_password_create;
        }
        this.mTipView.setText(tip);
        // The forgot link appears only while the saved password is asked and a security question
        // is enabled, since recovery answers that question.
        this.mForgotView.setVisibility(asksForSaved() && PasswordData.isQuestionEnabled() ? VISIBLE : GONE);
    }

    public void onEntered(String entry) {
        if (asksForSaved()) {
            // A wrong saved password leaves all state as it was, so the user just tries again.
            if (!PasswordData.checkPassword(entry, this.mType)) {
                this.mTipView.setText(R.string.lock_password_wrong);
                return;
            }
            if (this.mInputStatus == InputStatus.UNLOCK) {
                accept(entry);
                return;
            }
            // CHANGE moves on to the new-password steps. The old entry itself is not kept.
            this.mOldChecked = true;
            showTip();
        } else if (entry.length() < 4) {
            this.mTipView.setText(R.string.lock_password_short);
        } else if (this.mFirstEntry == null) {
            this.mFirstEntry = entry;
            this.mTipView.setText(R.string.lock_password_confirm);
        } else if (!this.mFirstEntry.equals(entry)) {
            this.mFirstEntry = null;
            this.mTipView.setText(R.string.lock_password_mismatch);
        } else {
            this.mFirstEntry = null;
            accept(entry);
        }
    }

    public void accept(String password) {
        AnalyticsHub.AnalyticsHolder.reportEvent(this.mPve + "/success");
        if (this.mPasswordListener != null) {
            this.mPasswordListener.onPasswordSuccess(password, this.mType);
        }
    }

    @Override
    public void update(Observable observable, Object recognised) {
        // Boolean.TRUE.equals accepts null or non-Boolean arguments. isShown ignores notifications
        // while the view is not on screen.
        if (Boolean.TRUE.equals(recognised) && this.mInputStatus == InputStatus.UNLOCK && isShown()) {
            // Unregistering before accepting makes one recognised finger count only once.
            removeFingerprintObserver();
            // A finger stands in for typing. The password handed on is the saved PIN from
            // preferences (empty if none stored) or PasswordData.getKey for a pattern.
            accept(SafeEnterType.isPin(this.mType) ? PasswordData.getPreferences().getString(PasswordData.KEY_LOCK_PIN, "") : PasswordData.getKey());
        }
    }

    public static class SwitchClickListener implements View.OnClickListener {
        public final PasswordView view;

        public SwitchClickListener(PasswordView view) {
            this.view = view;
        }

        @Override
        public void onClick(View v) {
            if (this.view.mPasswordListener != null) {
                // Asks the listener for the other mode: PIN becomes PATTERN, and any other type
                // becomes PIN.
                this.view.mPasswordListener.onSwitchMode(SafeEnterType.isPin(this.view.mType) ? SafeEnterType.PATTERN : SafeEnterType.PIN);
            }
        }
    }

    public static class ForgotClickListener implements View.OnClickListener {
        public final PasswordView view;

        public ForgotClickListener(PasswordView view) {
            this.view = view;
        }

        @Override
        public void onClick(View v) {
            // Opens the forgotten-password flow with this view's type value and "forgot" as the
            // source.
            LockResetActivity.launchForForgotPassword(v.getContext(), this.view.mType.getValue(), "forgot");
        }
    }
}
