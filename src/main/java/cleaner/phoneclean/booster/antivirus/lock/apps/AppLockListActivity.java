/*
 * Shows installed apps through RecommendAdapter, preloaded with the locked set saved in
 * PasswordData, and lets the user lock or unlock each row. Each tap flips one row and at once
 * writes the adapter's whole checked set back, so there is no separate save step. If usage access
 * is not allowed, creation also opens the system usage access settings. The title bar's right
 * button opens the lock settings and the left one closes the page.
 */
package cleaner.phoneclean.booster.antivirus.lock.apps;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cleaner.phoneclean.booster.antivirus.R;
import cleaner.phoneclean.booster.antivirus.RecommendAdapter;
import cleaner.phoneclean.booster.antivirus.lock.setting.AppLockSettingActivity;
import cleaner.phoneclean.booster.antivirus.lock.widget.PasswordData;

import com.talnero.base.activity.BaseTitleActivity;

/**
 * The installed apps with a lock switch each; every change is saved as the locked set.
 */
public class AppLockListActivity extends BaseTitleActivity {
    public RecommendAdapter mAdapter;

    /**
     * FLAG_ACTIVITY_NEW_TASK is added only for a non-Activity context, such as a service, because
     * an activity started from outside an activity needs a new task.
     */
    public static void startPage(Context context) {
        Intent intent = new Intent(context, AppLockListActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_lock_list);
        setTitleText(getString(R.string.lock_title));
        getRightButton().setVisibility(View.VISIBLE);
        getRightButton().setText(R.string.lock_settings_icon);
        ListView listView = findViewById(R.id.app_list);
        this.mAdapter = new RecommendAdapter(this);
        // Loading before setAdapter makes the list draw with the saved locks already checked.
        this.mAdapter.load(PasswordData.getLockedApps());
        listView.setAdapter(this.mAdapter);
        listView.setOnItemClickListener(new LockSwitchListener(this));
        // The lock service sees the foreground app only with usage access.
        AppOpsManager appOps = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
        // checkOpNoThrow returns a mode instead of throwing. Any mode other than MODE_ALLOWED
        // sends the user to settings, and the check runs again on every creation.
        if (appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), getPackageName()) != AppOpsManager.MODE_ALLOWED) {
            startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
        }
    }

    @Override
    public void onLeftButtonClick() {
        finish();
    }

    @Override
    public void onRightButtonClick() {
        AppLockSettingActivity.start(this);
    }

    public static class LockSwitchListener implements AdapterView.OnItemClickListener {
        public final AppLockListActivity activity;

        public LockSwitchListener(AppLockListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Toggle first, then save, so getCheckedPackages already includes the flipped row. The
            // whole set is rewritten on each tap, so a second tap on the same row unlocks it
            // again.
            this.activity.mAdapter.toggle(position);
            PasswordData.setLockedApps(this.activity.mAdapter.getCheckedPackages());
        }
    }
}
