/*
 * Reports an analytics page built from the forward extra, then hosts VerifyQuestionFragment in an
 * empty container. This host is not a LockResetActivity, so the fragment runs in set mode and
 * opens the lock list when the question is saved.
 */
package cleaner.phoneclean.booster.antivirus.lock.security;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cleaner.phoneclean.booster.antivirus.AnalyticsHub;
import cleaner.phoneclean.booster.antivirus.FragmentSwitcher;
import cleaner.phoneclean.booster.antivirus.R;
import cleaner.phoneclean.booster.antivirus.lock.fragment.VerifyQuestionFragment;

import com.talnero.base.activity.BaseActivity;

/**
 * After a new password: sets the security question and its answer, then opens the lock list.
 */
public class LockVerifyActivity extends BaseActivity {

    /**
     * forward names the step that led here ("create_pin", "create_pattern"); type is the
     * password's SafeEnterType value.
     */
    public static void launchActivity(Context context, String forward, String type) {
        Intent intent = new Intent(context, LockVerifyActivity.class);
        intent.putExtra("forward", forward);
        intent.putExtra("lock_mode", type);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getPrimaryDarkColor() {
        return R.color.lock_bg;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty_container_layout);
        // If the forward extra is missing, string concatenation ends the path in "null".
        AnalyticsHub.AnalyticsHolder.reportPage("/AppLock/Question/" + getIntent().getStringExtra("forward"));
        // Loads only on a fresh start. After recreation the restored fragment is kept instead of
        // adding another.
        if (savedInstanceState == null) {
            FragmentSwitcher.loadFragment(this, R.id.content_fl, VerifyQuestionFragment.class, null);
        }
    }
}
