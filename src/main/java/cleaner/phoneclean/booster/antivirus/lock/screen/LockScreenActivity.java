/*
 * Shown over a locked app as a new task with no animation, left out of recents. The locked package
 * name comes in the "pkg" extra. The screen shows that app's icon and label and hosts
 * VerifyPasswordFragment for the password. onUnlocked tells AppLockService the package is
 * unlocked, and back leads to the home screen rather than the locked app.
 */
package cleaner.phoneclean.booster.antivirus.lock.screen;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import cleaner.phoneclean.booster.antivirus.FragmentSwitcher;
import cleaner.phoneclean.booster.antivirus.R;
import cleaner.phoneclean.booster.antivirus.lock.AppLockService;
import cleaner.phoneclean.booster.antivirus.safebox.fragment.VerifyPasswordFragment;

import com.talnero.base.activity.BaseActivity;

/**
 * The unlock screen over a locked app: the right password unlocks it; back goes home.
 */
public class LockScreenActivity extends BaseActivity {
    public String mPackageName;

    public static void start(Context context, String pkg) {
        Intent intent = new Intent(context, LockScreenActivity.class);
        intent.putExtra("pkg", pkg);
        // Unlike the other start helpers, NEW_TASK is always added, so any kind of context can
        // call this.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        context.startActivity(intent);
    }

    @Override
    public int getPrimaryDarkColor() {
        return R.color.lock_bg;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_screen);
        this.mPackageName = getIntent().getStringExtra("pkg");
        PackageManager pm = getPackageManager();
        try {
            ((ImageView) findViewById(R.id.icon)).setImageDrawable(pm.getApplicationIcon(this.mPackageName));
            ((TextView) findViewById(R.id.app_name)).setText(pm.getApplicationLabel(pm.getApplicationInfo(this.mPackageName, 0)));
        } catch (PackageManager.NameNotFoundException e) {
            ((TextView) findViewById(R.id.app_name)).setText(this.mPackageName);
        }
        if (savedInstanceState == null) {
            FragmentSwitcher.loadFragment(this, R.id.content_fl, VerifyPasswordFragment.class, null);
        }
    }

    public void onUnlocked() {
        // Passes the package read from the intent. It is null if the activity was started without
        // the "pkg" extra.
        AppLockService.onUnlocked(this.mPackageName);
    }

    @Override
    public void onBackPressedEx() {
        // Going home rather than back keeps the locked app behind this screen out of reach.
        // Finishing then removes the lock screen.
        startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        finish();
    }
}
