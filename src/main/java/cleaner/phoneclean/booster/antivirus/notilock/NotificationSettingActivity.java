/*
 * Screen listing apps with a lock switch on each row, driven by AppsAdapter. Lifecycle entry
 * points are routed through NotificationSettingDelegate, which calls back into the *Impl methods.
 * onCreateImpl inflates the layout, wires the views and schedules MainPageLoadTask to fill the
 * list. onCheckedChanged turns every row on or off at once. onStop writes the adapter's lock list
 * to ConfigManager, so storage follows what the user left on screen. New users who go back are
 * sent on to NotificationLockListActivity.
 */
package cleaner.phoneclean.booster.antivirus.notilock;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cleaner.phoneclean.booster.antivirus.AnalyticsHub;
import cleaner.phoneclean.booster.antivirus.AppEntry;
import cleaner.phoneclean.booster.antivirus.NotifyLockAppItem;
import cleaner.phoneclean.booster.antivirus.BackClickListener;
import cleaner.phoneclean.booster.antivirus.BaseMainActivity;
import cleaner.phoneclean.booster.antivirus.AppsItemClickCallback;
import cleaner.phoneclean.booster.antivirus.ConfigManager;
import cleaner.phoneclean.booster.antivirus.MainPageLoadTask;
import cleaner.phoneclean.booster.antivirus.R;
import cleaner.phoneclean.booster.antivirus.NotificationSettingDelegate;
import cleaner.phoneclean.booster.antivirus.TaskScheduler;
import cleaner.phoneclean.booster.antivirus.notilock.locklist.NotificationLockListActivity;
import cleaner.phoneclean.booster.antivirus.view.SwitchButton;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ModuleApiLint")
public class NotificationSettingActivity extends BaseMainActivity implements CompoundButton.OnCheckedChangeListener {

    public RecyclerView mAppsRecycleView;
    public View mBackView;
    public TextView mTitleTextview;
    public SwitchButton mSwitchButton;
    public View mProgressBarView;
    public AppsAdapter mAppsAdapter;
    /**
     * Read once, when the activity object is built. A change to the new-user state while this
     * screen is open does not change the back behaviour.
     */
    public boolean isNewUser = ConfigManager.isNewUser();
    public List<AppEntry> allItems = new ArrayList<>();
    public List<NotifyLockAppItem> mAppItems = new ArrayList<>();
    /**
     * Built with this activity and handed to TaskScheduler by loadData to fill the list.
     */
    public TaskScheduler.TaskCallback mLoadMainPageTask = new MainPageLoadTask(this);

    private void initView() {
        mBackView = findViewById(R.id.layout_back);
        mTitleTextview = findViewById(R.id.tv_title);
        mAppsRecycleView = findViewById(R.id.recycler);
        mSwitchButton = findViewById(R.id.toggle);
        mProgressBarView = findViewById(R.id.loading_layout);
        mTitleTextview.setText(R.string.app_channel_title);
        mBackView.setOnClickListener(new BackClickListener(this));
        mAppsRecycleView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter and its click callback are set up before loadData schedules the list load.
        mAppsAdapter = new AppsAdapter(this);
        mAppsRecycleView.setAdapter(mAppsAdapter);
        mAppsAdapter.setOnItemClickListener(new AppsItemClickCallback(this));
        loadData();
        AnalyticsHub.AnalyticsHolder.reportEvent("/Notification/Organize/ListOpen");
    }

    private void loadData() {
        TaskScheduler.schedule(mLoadMainPageTask, 0L, 0L);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, NotificationSettingActivity.class);
        // Starting an activity from a context that is not an Activity, such as the application,
        // requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onBackPressedEx() {
        super.onBackPressedEx();
        // For new users, back continues on to the lock list screen and closes this one, instead of
        // only leaving.
        if (isNewUser) {
            startActivity(new Intent(this, NotificationLockListActivity.class));
            finish();
        }
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The enabled flag is stored before the rows change. Turning on locks and saves every app
        // at once. Turning off clears the locks in memory only, until onStop saves the emptied
        // list.
        ConfigManager.setNotifyEnabled(isChecked);
        if (isChecked) {
            AnalyticsHub.AnalyticsHolder.reportClick("/Notification/Organize/AllOpen");
            mAppsAdapter.setAllItemLocked();
        } else {
            mAppsAdapter.setAllItemUnLocked();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the pending flag on every destroy, however the screen was left.
        ConfigManager.setPendingNotify(false);
        if (mAppsAdapter != null) {
            // Detaching the callback drops the adapter's reference to it when the screen goes
            // away.
            mAppsAdapter.setOnItemClickListener(null);
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        if (mAppsAdapter != null) {
            // The adapter is null if initView never ran, and then nothing is saved. Saving on
            // every stop is what persists single-row toggles, which the adapter keeps only in
            // memory.
            ConfigManager.beginUpdate();
            ConfigManager.saveLockList(mAppsAdapter.getLockAppItem());
        }
    }


    /**
     * Invoked by NotificationSettingDelegate. It calls super.onCreate directly, because this class's
     * onCreate goes back to the delegate and would loop.
     */
    public final void onCreateImpl(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_notificaton_setting);
        initView();
    }

    public final void onResumeImpl() {
        super.onResume();
    }

    public final void startActivityForResultImpl(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    @NonNull
    @Override
    public String getFeatureName() {
        return "NotificationSettingActivity";
    }

    // Lifecycle calls are routed through the delegate, which invokes the *Impl methods
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NotificationSettingDelegate.onCreate(this, savedInstanceState);
    }

    @Override
    public void onResume() {
        NotificationSettingDelegate.onResume(this);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        NotificationSettingDelegate.startActivityForResult(this, intent, requestCode);
    }
}
