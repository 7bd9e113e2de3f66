/*
 * Shows the battery information screen. The framework entry points (onCreate, onResume,
 * startActivityForResult) hand control to BatteryInfoLifecycleDelegate, and the public *Impl
 * methods hold the real super calls, so the delegate decides when and whether they run.
 * onCreateImpl inflates the layout, looks up the views, sets the title, schedules a
 * BatteryInfoLoadTask and attaches the boost and back listeners, in that order. Companion.start is
 * the entry point other code uses to open the screen.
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

import cleaner.phoneclean.booster.antivirus.BaseMainActivity;
import cleaner.phoneclean.booster.antivirus.BatteryInfo;
import cleaner.phoneclean.booster.antivirus.BatteryInfoBackClickListener;
import cleaner.phoneclean.booster.antivirus.BatteryInfoBoostClickListener;
import cleaner.phoneclean.booster.antivirus.BatteryInfoLifecycleDelegate;
import cleaner.phoneclean.booster.antivirus.BatteryInfoLoadTask;
import kotlin.jvm.internal.DefaultConstructorMarker;
import cleaner.phoneclean.booster.antivirus.R;
import cleaner.phoneclean.booster.antivirus.RouteNavigator;
import cleaner.phoneclean.booster.antivirus.TaskScheduler;
import cleaner.phoneclean.booster.antivirus.view.BatteryCardView;
import cleaner.phoneclean.booster.antivirus.view.BatteryInfoView;

@SuppressLint("ModuleApiLint")
public final class BatteryInfoActivity extends BaseMainActivity {
    public static final Companion Companion = new Companion(null);
    /**
     * Created together with the activity, so this field is non-null from construction onward.
     */
    public BatteryInfo mBatteryInfo = new BatteryInfo();
    public TextView tvTitle;
    public ImageView titleBack;
    public BatteryCardView batteryCardView;
    public BatteryInfoView batteryInfoView;
    public TextView batteryInfoBoost;
    public View batteryTitle;

    /**
     * The title is set only when its view was found. The loading work goes to TaskScheduler as a
     * task that holds this activity, instead of running inline here.
     */
    private final void initData() {
        if (tvTitle != null)
            tvTitle.setText(getString(R.string.battery_info_title));
        TaskScheduler.execute(new BatteryInfoLoadTask(this));
    }

    /**
     * Must run before initData and setListener, because both read these fields. findViewById
     * returns null for an id that is not in the layout, which is why every later use checks for
     * null.
     */
    private final void initView() {
        batteryCardView = findViewById(R.id.battery_card);
        batteryInfoView = findViewById(R.id.battery_info);
        batteryInfoBoost = findViewById(R.id.tv_info_boost);
        batteryTitle = findViewById(R.id.iv_battery_title);
        titleBack = findViewById(R.id.iv_top_back);
        tvTitle = findViewById(R.id.tv_top_title);
    }

    // Lifecycle calls are forwarded to the delegate.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        BatteryInfoLifecycleDelegate.onCreate(this, savedInstanceState);
    }

    /**
     * setContentView has to come before initView, or every lookup returns null. initView in turn
     * has to come before initData and setListener.
     */
    public final void onCreateImpl(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_battery_info);
        initView();
        initData();
        setListener();
    }

    private final void setListener() {
        // Reports this page path to RouteNavigator once for each onCreateImpl, before any click
        // has happened.
        RouteNavigator.reportPage("/Toolkit/BattaryInfor/BattaryInfor_boost");
        if (batteryInfoBoost != null)
            batteryInfoBoost.setOnClickListener(new BatteryInfoBoostClickListener(this));
        if (titleBack != null)
            titleBack.setOnClickListener(new BatteryInfoBackClickListener(this));
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Every start-for-result from this activity passes through the delegate, and
        // startActivityForResultImpl performs the real call.
        BatteryInfoLifecycleDelegate.onStartActivityForResult(this, intent, requestCode);
    }

    public final void startActivityForResultImpl(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onResume() {
        BatteryInfoLifecycleDelegate.onResume(this);
    }

    public final void onResumeImpl() {
        super.onResume();
    }

    @Override
    public String getFeatureName() {
        return "BatteryInfoActivity";
    }

    /**
     * Static setters let code outside this class replace the view fields directly.
     */
    public static final void access$setBatteryCardView$p(BatteryInfoActivity activity, BatteryCardView batteryCardView) {
        activity.batteryCardView = batteryCardView;
    }

    public static final void access$setBatteryInfoView$p(BatteryInfoActivity activity, BatteryInfoView batteryInfoView) {
        activity.batteryInfoView = batteryInfoView;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Adds FLAG_ACTIVITY_NEW_TASK when the caller is not an Activity, because Android requires
         * a new task when an activity is started from a non-activity context such as a service or
         * the application.
         */
        public final void start(Context context) {
            Intent intent = new Intent(context, BatteryInfoActivity.class);
            if (!(context instanceof Activity))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (context != null)
                context.startActivity(intent);
        }

    }
}
