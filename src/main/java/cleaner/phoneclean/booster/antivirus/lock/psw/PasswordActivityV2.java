/*
 * Hosts LockPasswordFragment in an empty container, with the lock background colour for the dark
 * primary colour. The fragment is loaded only when savedInstanceState is null, so a recreated
 * activity keeps the restored fragment instead of adding a second one.
 */
package cleaner.phoneclean.booster.antivirus.lock.psw;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cleaner.phoneclean.booster.antivirus.FragmentSwitcher;
import cleaner.phoneclean.booster.antivirus.R;
import cleaner.phoneclean.booster.antivirus.lock.psw.fragment.LockPasswordFragment;

import com.talnero.base.activity.BaseActivity;

/**
 * Creates the app lock's password, or checks it before the lock list opens.
 */
public class PasswordActivityV2 extends BaseActivity {

    public static void launchActivity(Context context) {
        Intent intent = new Intent(context, PasswordActivityV2.class);
        // NEW_TASK is added only for a non-Activity context, which cannot start an activity into
        // an existing task.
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
        if (savedInstanceState == null) {
            FragmentSwitcher.loadFragment(this, R.id.content_fl, LockPasswordFragment.class, null);
        }
    }
}
