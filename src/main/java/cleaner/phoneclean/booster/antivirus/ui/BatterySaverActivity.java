/*
 * Lists the four battery modes (default, saving, ultra saving, custom) in a RecyclerView. Three
 * parallel resource arrays describe the modes by index, and loadData turns each index into a
 * BatteryMode whose setting comes from BatteryModeProvider. The custom mode is built from the live
 * device state read through BatteryStatus. initData fills batteryModeList, then attaches a
 * vertical LinearLayoutManager and a BatteryModeAdapter over that same list. onResumeImpl hands
 * the list to the adapter again on every resume after the first, and lifecycle calls pass through
 * BatterySaverLifecycleDelegate as in the other screens.
 */
package cleaner.phoneclean.booster.antivirus.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cleaner.phoneclean.booster.antivirus.BaseMainActivity;
import cleaner.phoneclean.booster.antivirus.BatteryMode;
import cleaner.phoneclean.booster.antivirus.BatteryModeProvider;
import cleaner.phoneclean.booster.antivirus.BatteryModeSetting;
import cleaner.phoneclean.booster.antivirus.BatterySaverBackClickListener;
import cleaner.phoneclean.booster.antivirus.BatterySaverLifecycleDelegate;
import cleaner.phoneclean.booster.antivirus.BatteryStatus;
import kotlin.jvm.internal.DefaultConstructorMarker;
import cleaner.phoneclean.booster.antivirus.R;
import cleaner.phoneclean.booster.antivirus.adapter.BatteryModeAdapter;

import com.talnero.base.core.utils.lang.ObjectStore;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ModuleApiLint")
public final class BatterySaverActivity extends BaseMainActivity {
    public static final Companion Companion = new Companion(null);
    public RecyclerView rlvMode;

    /**
     * iconIds, titleIds and titleDesc must keep the same length and order. loadData loops over
     * iconIds.length and reads the other two arrays at the same index, so a shorter array would
     * throw ArrayIndexOutOfBoundsException.
     */
    public final int[] iconIds = new int[]{
            R.drawable.ic_mode_default,
            R.drawable.ic_mode_saving,
            R.drawable.ic_mode_ultra_saving,
            R.drawable.ic_mode_custom};

    public final int[] titleIds = new int[]{
            R.string.mode_default_title,
            R.string.mode_saving_title,
            R.string.mode_ultra_saving_title,
            R.string.mode_custom_title};

    public final int[] titleDesc = new int[]{
            R.string.mode_default_desc,
            R.string.mode_saving_desc,
            R.string.mode_ultra_saving_desc,
            R.string.mode_custom_desc};

    /**
     * Filled by loadData, which runs once per onCreateImpl through initData, so the list ends up
     * with one entry per icon, four in all. The adapter receives this same instance.
     */
    public List<BatteryMode> batteryModeList = new ArrayList();

    public TextView tvTitle;

    public ImageView titleBack;

    public BatteryModeAdapter modeAdapter;
    public View titleView;
    /**
     * Stays false until the first onResumeImpl completes, which separates the first resume from
     * later returns to this screen.
     */
    public boolean isReEnter;

    /**
     * The list is loaded before the adapter exists, so the first setDataList call already carries
     * all four modes.
     */
    private final void initData() {
        TextView mTitle = this.tvTitle;
        if (mTitle != null) mTitle.setText(this.getString(R.string.battery_saver_title));
        this.loadData();
        // The layout manager is built with the application context from ObjectStore rather than
        // with the activity.
        LinearLayoutManager layoutManager = new LinearLayoutManager(ObjectStore.getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        RecyclerView mModeRecycleView = this.rlvMode;
        if (mModeRecycleView != null) mModeRecycleView.setLayoutManager(layoutManager);
        this.modeAdapter = new BatteryModeAdapter(this);
        RecyclerView mModeRecycleViewCheck = this.rlvMode;
        if (mModeRecycleViewCheck != null) mModeRecycleViewCheck.setAdapter(this.modeAdapter);
        if (this.modeAdapter != null) this.modeAdapter.setDataList(batteryModeList);
        ImageView mTitleBack = this.titleBack;
        if (mTitleBack != null) mTitleBack.setOnClickListener(new BatterySaverBackClickListener(this));
    }

    private final void initView() {
        this.rlvMode = (RecyclerView) this.findViewById(R.id.rlv_modes);
        this.titleView = this.findViewById(R.id.title_view);
        View mTitleView = this.titleView;
        // The back button and the title are looked up inside the title_view container. If that
        // container is missing, both fields stay null and the later null checks skip them.
        this.titleBack = null != mTitleView ? (ImageView) mTitleView.findViewById(R.id.iv_top_back) : null;
        View mTitleView2 = this.titleView;
        this.tvTitle = null != mTitleView2 ? (TextView) mTitleView2.findViewById(R.id.tv_top_title) : null;
    }

    private final void loadData() {
        int count = this.iconIds.length;

        // Example: at index 1 the loop uses ic_mode_saving, mode_saving_title, mode_saving_desc
        // and BatteryModeProvider.getSavingMode(). Any index above 3 would still get an icon and
        // text but no setting, because no case matches it.
        for (int index = 0; index < count; ++index) {
            BatteryMode iteModel = new BatteryMode();
            iteModel.setIcon(ContextCompat.getDrawable(this, this.iconIds[index]));
            iteModel.setTitle(this.getString(this.titleIds[index]));
            iteModel.setMessage(this.getString(this.titleDesc[index]));
            BatteryModeSetting modeItems;
            switch (index) {
                case 0:
                    modeItems = BatteryModeProvider.getDefaultMode();
                    iteModel.setSetting(modeItems);
                    break;
                case 1:
                    modeItems = BatteryModeProvider.getSavingMode();
                    iteModel.setSetting(modeItems);
                    break;
                case 2:
                    modeItems = BatteryModeProvider.getUltraSavingMode();
                    iteModel.setSetting(modeItems);
                    break;
                case 3:
                    // The custom mode is built from the current device settings.
                    modeItems = BatteryModeProvider.getCustomMode(
                            BatteryStatus.getBrightness(),
                            BatteryStatus.getSoundState(),
                            BatteryStatus.getSyncState(),
                            BatteryStatus.getWifiState(),
                            BatteryStatus.getBluetoothState());
                    // This is the last case, so the missing break has no effect. Because the
                    // settings are read here, the custom entry reflects the device state at the
                    // moment the activity was created.
                    iteModel.setSetting(modeItems);
            }

            this.batteryModeList.add(iteModel);
        }
    }

    // Lifecycle calls are forwarded to the delegate.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        BatterySaverLifecycleDelegate.onCreate(this, savedInstanceState);
    }

    public final void onCreateImpl(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_battery_saver);
        this.initView();
        this.initData();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        BatterySaverLifecycleDelegate.onStartActivityForResult(this, intent, requestCode);
    }

    public final void startActivityForResultImpl(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onResume() {
        BatterySaverLifecycleDelegate.onResume(this);
    }

    public final void onResumeImpl() {
        super.onResume();
        // The first resume right after creation skips the refresh, because initData already set
        // the list. Later resumes pass the same list again without calling loadData, so the custom
        // mode's setting is not re-read from the device.
        if (this.isReEnter) {
            if (modeAdapter != null) {
                modeAdapter.setDataList(batteryModeList);
            }
        }

        isReEnter = true;
    }

    @Override
    public String getFeatureName() {
        return "BatterySaverActivity";
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Adds FLAG_ACTIVITY_NEW_TASK when the caller is not an Activity, because starting an
         * activity from such a context requires a new task.
         */
        public final void start(Context context) {
            Intent intent = new Intent(context, BatterySaverActivity.class);
            if (!(context instanceof Activity))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (context != null)
                context.startActivity(intent);
        }

    }
}
