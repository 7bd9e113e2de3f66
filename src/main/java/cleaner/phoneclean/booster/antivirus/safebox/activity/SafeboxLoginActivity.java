package cleaner.phoneclean.booster.antivirus.safebox.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cleaner.phoneclean.booster.antivirus.FingerprintSwitch;
import cleaner.phoneclean.booster.antivirus.FingerprintUtils;
import cleaner.phoneclean.booster.antivirus.PasswordListener;
import cleaner.phoneclean.booster.antivirus.R;
import cleaner.phoneclean.booster.antivirus.lock.security.LockResetActivity;
import cleaner.phoneclean.booster.antivirus.lock.widget.PasswordData;
import cleaner.phoneclean.booster.antivirus.safebox.fingerprint.FingerCustomDialogFragment;
import cleaner.phoneclean.booster.antivirus.safebox.fingerprint.FingerprintControl;
import cleaner.phoneclean.booster.antivirus.safebox.utils.SafeEnterType;

import com.talnero.base.activity.BaseActivity;

import java.lang.ref.WeakReference;

/**
 * The safe box's entry behind the app-lock password: the first time the password is set, then it
 * is entered (or a fingerprint given) before the safe box's home opens.
 */
public class SafeboxLoginActivity extends BaseActivity implements PasswordListener {
    public static final String FINGER_KEY = "safebox";
    public EditText mInputView;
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
        setContentView(R.layout.activity_password_input);
        ((TextView) findViewById(R.id.tip)).setText(R.string.safebox_enter_password);
        this.mInputView = findViewById(R.id.password_input);
        findViewById(R.id.confirm).setOnClickListener(new ConfirmClickListener(this.mInputView, new LoginListener(this)));
        if (!PasswordData.isPasswordSet()) {
            this.mAskedToSet = true;
            LockResetActivity.launchForPassword(this, SafeEnterType.PIN.getValue(), "safebox_home_set");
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
        if (this.mFingerDialog == null && FingerprintSwitch.INSTANCE.isEnabled() && FingerprintUtils.isFingerprintAvailable(this)) {
            this.mFingerDialog = new FingerCustomDialogFragment();
            this.mFingerDialog.setPasswordListener(this);
            this.mFingerDialog.show(getSupportFragmentManager(), "safebox_finger");
        }
        if (this.mFingerDialog != null) {
            FingerprintControl.getInstance().register(new WeakReference<Context>(this), FINGER_KEY);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        this.mSetShown = this.mAskedToSet;
    }

    @Override
    public void onPause() {
        FingerprintControl.getInstance().unregister(FINGER_KEY);
        super.onPause();
    }

    public void onConfirm(String password) {
        SafeEnterType type = PasswordData.getEnterType();
        if (PasswordData.checkPassword(password, type)) {
            onPasswordSuccess(password, type);
        } else {
            this.mInputView.setText("");
            Toast.makeText(this, R.string.safebox_password_wrong, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPasswordSuccess(String password, SafeEnterType type) {
        SafeboxActivity.start(this);
        finish();
    }

    @Override
    public void onSwitchMode(SafeEnterType type) {
    }

    public interface InputListener {
        void onInput(String password);
    }

    public static class LoginListener implements InputListener {
        public final SafeboxLoginActivity activity;

        public LoginListener(SafeboxLoginActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onInput(String password) {
            this.activity.onConfirm(password);
        }
    }

    /**
     * Hands the typed password on.
     */
    public static class ConfirmClickListener implements View.OnClickListener {
        public final EditText input;
        public final InputListener listener;

        public ConfirmClickListener(EditText input, InputListener listener) {
            this.input = input;
            this.listener = listener;
        }

        @Override
        public void onClick(View view) {
            this.listener.onInput(this.input.getText().toString().trim());
        }
    }
}
