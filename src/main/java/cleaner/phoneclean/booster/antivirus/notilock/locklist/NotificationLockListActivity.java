/*
 * Lists locked notifications so the user can pick which to clean, with a check-all box and a
 * count. The Android entry points onCreate, onResume and startActivityForResult forward to
 * NotifyLockListLifecycleHooks, and the matching Impl methods are where the superclass versions
 * are called and the screen is set up. onCreateImpl builds the views and the adapter before wiring
 * listeners; onResumeImpl picks the empty state or calls loadData, which turns repository records
 * into preselected LockedNotifyItem rows. The check-all box drives the adapter's selection through
 * onCheckedChanged, and the clean button stays enabled only while the adapter has selected items.
 */
package cleaner.phoneclean.booster.antivirus.notilock.locklist;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cleaner.phoneclean.booster.antivirus.AnalyticsHub;
import cleaner.phoneclean.booster.antivirus.BaseMainActivity;
import cleaner.phoneclean.booster.antivirus.CleanClickListener;
import cleaner.phoneclean.booster.antivirus.CleanStateManager;
import cleaner.phoneclean.booster.antivirus.ConfigManager;
import cleaner.phoneclean.booster.antivirus.BuildUtils;
import cleaner.phoneclean.booster.antivirus.ItemClickListener;
import cleaner.phoneclean.booster.antivirus.LockedNotifyItem;
import cleaner.phoneclean.booster.antivirus.MoreClickListener;
import cleaner.phoneclean.booster.antivirus.NotifyLockListLifecycleHooks;
import cleaner.phoneclean.booster.antivirus.NotifyDataRepository;
import cleaner.phoneclean.booster.antivirus.R;
import cleaner.phoneclean.booster.antivirus.room.entity.NotifyData;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知屏蔽选择列表
 */
@SuppressLint("ModuleApiLint")
public class NotificationLockListActivity extends BaseMainActivity implements CompoundButton.OnCheckedChangeListener {

    public LockedNotifyAdapter mNotifyLockAdapter;
    public RecyclerView mAppsRecycleView;
    public View mProgressBarView;
    public View mBackView;
    public View mMore;
    public TextView mTitleTextView;
    public View mNotifyDataContainer;
    public View mNotifyEmptyView;
    public View mCleanView;
    public TextView mNotifyNumView;
    public CheckBox mCheckAllView;

    /**
     * True when any of the five feature flags is off. The full-screen flag is read only on
     * Tiramisu and counts as supported on older releases. Example: notify, apk, suggest and
     * battery all supported but full screen off on Tiramisu gives true; all five supported gives
     * false.
     */
    public final boolean isShowResultCard() {
        boolean supportNotify = CleanStateManager.FeatureConfigHolder.getFeatureConfig().isNotifySupported();
        boolean supportApk = CleanStateManager.FeatureConfigHolder.getFeatureConfig().isApkSupported();
        boolean supportSuggest = CleanStateManager.FeatureConfigHolder.getFeatureConfig().isSuggestSupported();
        boolean supportDuBattery = CleanStateManager.FeatureConfigHolder.getFeatureConfig().isDuBatterySupported();
        boolean supportFullScreen = true;
        if (BuildUtils.isAndroidTiramisu()) {
            supportFullScreen = CleanStateManager.FeatureConfigHolder.getFeatureConfig().isFullScreenSupported();
        }

        return !supportDuBattery || !supportApk || !supportFullScreen || !supportSuggest || !supportNotify;
    }

    private void initListener() {
        mBackView.setOnClickListener(v -> finish());
        // Only the more button is made visible here; its size is set in initView.
        mMore.setOnClickListener(new MoreClickListener(this));
        mCheckAllView.setOnCheckedChangeListener(this);
        mCleanView.setOnClickListener(new CleanClickListener(this));
        mNotifyLockAdapter.setOnItemClickListener(new ItemClickListener(this));

    }

    private void initView() {
        mBackView = findViewById(R.id.toolbar_layout_back);
        mMore = findViewById(R.id.toolbar_layout_more);
        mMore.setVisibility(View.VISIBLE);
        mTitleTextView = findViewById(R.id.toolbar_layout_middle_title);
        mTitleTextView.setText(getResources().getString(R.string.notify_lock_title));
        // The cast assumes the more button sits directly in a ConstraintLayout and throws
        // otherwise; width and height come from the same dimension, so the button is square.
        ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) mMore.getLayoutParams();
        params.width = (int) getResources().getDimension(R.dimen.notify_more_size);
        params.height = (int) getResources().getDimension(R.dimen.notify_more_size);
        mMore.setLayoutParams(params);
        mNotifyDataContainer = findViewById(R.id.notify_data_layout);
        mAppsRecycleView = findViewById(R.id.list_recycler);
        mCheckAllView = findViewById(R.id.check_all);
        mProgressBarView = findViewById(R.id.progress_loading);
        mNotifyEmptyView = findViewById(R.id.list_empty_tv);
        mCleanView = findViewById(R.id.lock_btn);
        mNotifyNumView = findViewById(R.id.notify_num);

        mAppsRecycleView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created here, so initListener, which sets its click listener, has to run
        // after this method.
        mNotifyLockAdapter = new LockedNotifyAdapter(this);
        mAppsRecycleView.setAdapter(mNotifyLockAdapter);
    }

    private void loadData() {
        // Read directly on the thread running onResumeImpl; the progress view shown there is
        // hidden again before this method returns.
        List<NotifyData> notifyDataList = NotifyDataRepository.DataRepositoryHolder.getInstance()
                .getLockedNotifyData(this);
        // Hidden before the empty check so both outcomes leave the progress view gone.
        mProgressBarView.setVisibility(View.GONE);
        // On an empty result only the empty view is shown; the data container stays hidden as
        // onResumeImpl left it, and the adapter keeps whatever rows it had before.
        if (notifyDataList.isEmpty()) {
            mNotifyEmptyView.setVisibility(View.VISIBLE);
            return;
        }
        List<LockedNotifyItem> list = new ArrayList<>();

        for (NotifyData notifyData : notifyDataList) {
            LockedNotifyItem notifyInfo = new LockedNotifyItem();
            notifyInfo.id = notifyData.getId();
            notifyInfo.packageName = notifyData.getPackageName();
            notifyInfo.title = notifyData.getTitle();
            notifyInfo.content = notifyData.getContent();
            notifyInfo.postTime = notifyData.getPostTime();
            notifyInfo.notifyKey = notifyData.getNotifyKey();
            // Every loaded notification starts selected, matching the checked state of the
            // check-all box set below.
            notifyInfo.selected = true;
            list.add(notifyInfo);
        }

        mNotifyDataContainer.setVisibility(View.VISIBLE);
        AnalyticsHub.AnalyticsHolder.reportEvent("/Notification/Organize/CleanBtn");
        // The count is the number of repository records; for example five records put the text "5"
        // into the notify_lock_num string.
        mNotifyNumView.setText(getString(R.string.notify_lock_num, String.valueOf(notifyDataList.size())));
        mNotifyEmptyView.setVisibility(View.GONE);
        mNotifyLockAdapter.setData(list);
        // Placed after setData. The new items are selected here: setChecked runs onCheckedChanged
        // only when the box state changes, and a box still checked would keep the old items.
        mNotifyLockAdapter.setAllDataSelectedStatus(true);
        mCheckAllView.setChecked(true);
        // Called explicitly because setChecked may not fire onCheckedChanged; with the rows just
        // selected this enables the clean button.
        updateCleanButtonState();
    }

    public final void onCreateImpl(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_lock_list);

        // initView must run first: initListener sets listeners on views and on the adapter that
        // initView creates, and reversed it would hit null fields.
        initView();
        initListener();
    }

    public final void onResumeImpl() {
        super.onResume();

        // Whether the screen is empty is first judged from ConfigManager's pending list; loadData
        // then checks the repository result again and can still show the empty view.
        if (ConfigManager.pendingNotifyList().isEmpty()) {
            mNotifyEmptyView.setVisibility(View.VISIBLE);
            mProgressBarView.setVisibility(View.GONE);
            mNotifyDataContainer.setVisibility(View.GONE);
        } else {
            mNotifyEmptyView.setVisibility(View.GONE);
            // The progress view is shown and then hidden again by loadData within the same call.
            mProgressBarView.setVisibility(View.VISIBLE);
            mNotifyDataContainer.setVisibility(View.GONE);
            loadData();
        }
    }

    /**
     * 跳转到自身
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, NotificationLockListActivity.class);
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK, since
        // there is no task to join.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    public final void updateCleanButtonState() {
        // The null check covers calls made before initView has created the adapter.
        if (mNotifyLockAdapter == null || mNotifyLockAdapter.getSelectedData().isEmpty()) {
            mCleanView.setEnabled(false);
        } else {
            mCleanView.setEnabled(true);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (mNotifyLockAdapter != null) {
            mNotifyLockAdapter.setAllDataSelectedStatus(isChecked);
        }

        updateCleanButtonState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mNotifyLockAdapter != null) {
            // Drops the adapter's reference to the ItemClickListener built with this activity.
            mNotifyLockAdapter.setOnItemClickListener(null);
        }
    }

    public final void startActivityForResultImpl(Intent intent, int requestCode) {
        // Calls the superclass directly, avoiding the override below that routes through the
        // hooks.
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    @NonNull
    public String getFeatureName() {
        return "NotificationLockListActivity";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate is reached here only through onCreateImpl, and Android throws if an
        // activity's onCreate never calls it, so this path relies on the hooks reaching
        // onCreateImpl.
        NotifyLockListLifecycleHooks.onCreate(this, savedInstanceState);
    }

    @Override
    public void onResume() {
        // As with onCreate, super.onResume is called only inside onResumeImpl.
        NotifyLockListLifecycleHooks.onResume(this);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        NotifyLockListLifecycleHooks.startActivityForResult(this, intent, requestCode);
    }
}
