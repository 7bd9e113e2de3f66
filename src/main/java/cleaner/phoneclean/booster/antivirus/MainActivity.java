/*
 * Hosts the home and tool fragments in one container and switches between them with show and hide,
 * so both keep their state. The left drawer opens from the menu icon and leads to settings and the
 * permission manager. The activity also forwards a toolbar action from the starting intent. Back
 * closes the drawer first, then may ask before quitting, then finishes.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import cleaner.phoneclean.booster.antivirus.fragment.HomeFragment;
import cleaner.phoneclean.booster.antivirus.fragment.ToolFragment;
import cleaner.phoneclean.booster.antivirus.receiver.NotificationIntentReceiver;
import cleaner.phoneclean.booster.antivirus.ui.PermissionManagerActivity;
import cleaner.phoneclean.booster.antivirus.ui.SettingActivity;

/**
 * The main screen: the home and tool pages under two tabs, and the left drawer with feedback,
 * settings and the permission manager.
 */
public class MainActivity extends BaseMainActivity implements View.OnClickListener {
    public DrawerLayout dlLeft;
    public HomeFragment homeFragment;
    public ToolFragment toolFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        this.dlLeft = findViewById(R.id.dl_left);
        this.dlLeft.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(View drawerView) {
                // Tells EventNotifier's listeners, under the key drawer_close, each time the
                // drawer closes.
                EventNotifier.getInstance().notifyListeners("drawer_close");
            }
        });
        findViewById(R.id.tv_feedback).setOnClickListener(new FeedbackClickListener(this));
        findViewById(R.id.tv_setting).setOnClickListener(this);
        findViewById(R.id.tv_permission).setOnClickListener(this);
        findViewById(R.id.iv_menu).setOnClickListener(this);
        findViewById(R.id.tv_tab_home).setOnClickListener(this);
        findViewById(R.id.tv_tab_tool).setOnClickListener(this);
        // After recreation the fragment manager brings back the fragments it had, so they are
        // looked up by tag and reused instead of being made again.
        Fragment home = getSupportFragmentManager().findFragmentByTag("home");
        Fragment tool = getSupportFragmentManager().findFragmentByTag("tool");
        this.homeFragment = home instanceof HomeFragment ? (HomeFragment) home : new HomeFragment();
        this.toolFragment = tool instanceof ToolFragment ? (ToolFragment) tool : new ToolFragment();
        // Fragments are added only on a fresh start. On recreation the restored ones are already
        // in the container, and adding them again would stack duplicates. commitNow attaches both
        // at once, and the tool page starts hidden, so home shows first.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_main_content, this.homeFragment, "home")
                    .add(R.id.fl_main_content, this.toolFragment, "tool")
                    .hide(this.toolFragment)
                    .commitNow();
        }
        // -1 means the extra is absent. Any other id is an action passed in the intent, and it is
        // handed on with its push_type to open the target screen.
        int actionId = getIntent().getIntExtra("toolbar_action_id", -1);
        if (actionId != -1) {
            NotificationIntentReceiver.Companion.openTargetActivity(this, actionId, getIntent().getStringExtra("push_type"));
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_menu) {
            this.dlLeft.openDrawer(GravityCompat.START);
            return;
        }
        // The drawer is closed before the new screen opens, so it is shut on return.
        if (view.getId() == R.id.tv_setting || view.getId() == R.id.tv_permission) {
            this.dlLeft.closeDrawer(GravityCompat.START);
            startActivity(new Intent(this, view.getId() == R.id.tv_setting ? SettingActivity.class : PermissionManagerActivity.class));
            return;
        }
        // Every other click lands here, so any id that is not the home tab selects the tool tab.
        // commitAllowingStateLoss keeps a click made after the state is saved from throwing.
        boolean home = view.getId() == R.id.tv_tab_home;
        getSupportFragmentManager().beginTransaction()
                .show(home ? this.homeFragment : this.toolFragment)
                .hide(home ? this.toolFragment : this.homeFragment)
                .commitAllowingStateLoss();
        findViewById(R.id.tv_tab_home).setSelected(home);
        findViewById(R.id.tv_tab_tool).setSelected(!home);
    }

    @Override
    public void onBackPressedEx() {
        // Back closes an open drawer first. With the drawer shut, home decides whether to ask
        // before quitting, and only otherwise is the activity finished.
        if (this.dlLeft.isDrawerOpen(GravityCompat.START)) {
            this.dlLeft.closeDrawer(GravityCompat.START);
        } else if (this.homeFragment.isShowAppQuit()) {
            this.homeFragment.showAppQuit();
        } else {
            finish();
        }
    }

    @Override
    public String getFeatureName() {
        return "MainActivity";
    }
}
