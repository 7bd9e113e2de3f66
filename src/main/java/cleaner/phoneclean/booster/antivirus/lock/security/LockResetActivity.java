package cleaner.phoneclean.booster.antivirus.lock.security;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cleaner.phoneclean.booster.antivirus.R;
import cleaner.phoneclean.booster.antivirus.lock.widget.PasswordData;
import cleaner.phoneclean.booster.antivirus.safebox.activity.SafeboxLoginActivity;
import cleaner.phoneclean.booster.antivirus.safebox.utils.SafeEnterType;

import com.talnero.base.activity.BaseActivity;

/**
 * The app lock's reset screen with the two flows that the safe box uses: purpose 4 asks for the
 * password before the safe box is deleted (RESULT_OK when right), purpose 5 sets a PIN.
 */
public class LockResetActivity extends BaseActivity {
    public static final String KEY_PURPOSE = "mPurpose";
    public int mPurpose;
    public EditText mInputView;

    public static void launchForDeleteSafebox(Activity activity, int requestCode, String portal) {
        Intent intent = new Intent(activity, LockResetActivity.class);
        intent.putExtra("mPurpose", 4);
        intent.putExtra("portal", portal);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void launchForPassword(Context context, String lockMode, String portal) {
        Intent intent = new Intent(context, LockResetActivity.class);
        intent.putExtra("mPurpose", 5);
        intent.putExtra("portal", portal);
        intent.putExtra("lock_mode", lockMode);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_input);
        this.mPurpose = getIntent().getIntExtra("mPurpose", 0);
        ((TextView) findViewById(R.id.tip)).setText(this.mPurpose == 5 ? R.string.safebox_set_password : R.string.safebox_enter_password);
        this.mInputView = findViewById(R.id.password_input);
        findViewById(R.id.confirm).setOnClickListener(new SafeboxLoginActivity.ConfirmClickListener(this.mInputView, new ResetListener(this)));
    }

    public void onConfirm(String password) {
        if (this.mPurpose == 5) {
            if (password.length() >= 4) {
                PasswordData.savePinPassword(password);
                PasswordData.setEnterType(SafeEnterType.PIN);
                finish();
            }
        } else if (PasswordData.checkPassword(password, PasswordData.getEnterType())) {
            setResult(RESULT_OK);
            finish();
        } else {
            this.mInputView.setText("");
            Toast.makeText(this, R.string.safebox_password_wrong, Toast.LENGTH_SHORT).show();
        }
    }

    public static class ResetListener implements SafeboxLoginActivity.InputListener {
        public final LockResetActivity activity;

        public ResetListener(LockResetActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onInput(String password) {
            this.activity.onConfirm(password);
        }
    }
}
