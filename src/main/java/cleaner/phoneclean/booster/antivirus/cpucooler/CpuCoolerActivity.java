/*
 * Hosts the CPU cooling screen. When CpuCoolerSettings says to skip the scan, it shows a notice
 * and finishes at once; otherwise it themes the title, status and navigation bars red, attaches a
 * CpuScanFragment and preloads an interstitial ad. The fragment reports the end of its clean
 * animation through onCompleteCleanAnimation, which shows a result notice and finishes. While the
 * fragment's scanning view is visible, both the title back arrow and onBackPressedEx open a
 * give-up dialog instead of leaving. Each resume posts a usage-permission check, and a result for
 * request code 1 runs initData again.
 */
package cleaner.phoneclean.booster.antivirus.cpucooler;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import cleaner.phoneclean.booster.antivirus.AdHelper;
import cleaner.phoneclean.booster.antivirus.AdPreloadCallback;
import cleaner.phoneclean.booster.antivirus.AdPlacements;
import cleaner.phoneclean.booster.antivirus.AnalyticsHub;
import cleaner.phoneclean.booster.antivirus.AppListUtils;
import cleaner.phoneclean.booster.antivirus.BaseMainActivity;
import cleaner.phoneclean.booster.antivirus.CancelScanListener;
import cleaner.phoneclean.booster.antivirus.CommonDialog;
import cleaner.phoneclean.booster.antivirus.CpuCoolerLifecycleDelegate;
import cleaner.phoneclean.booster.antivirus.CpuCoolerSettings;
import cleaner.phoneclean.booster.antivirus.NoticeDialogBuilder;
import cleaner.phoneclean.booster.antivirus.R;
import cleaner.phoneclean.booster.antivirus.RandomUtils;
import cleaner.phoneclean.booster.antivirus.RouteNavigator;
import cleaner.phoneclean.booster.antivirus.StatusBarHelper;
import cleaner.phoneclean.booster.antivirus.TaskScheduler;
import cleaner.phoneclean.booster.antivirus.UsagePermissionCallback;

import com.talnero.base.core.utils.lang.ObjectStore;

import java.util.List;

/**
 * onCreate, onResume and startActivityForResult hand off to CpuCoolerLifecycleDelegate. The superclass
 * calls and real setup live in the matching Impl methods.
 */
@SuppressLint("ModuleApiLint")
public class CpuCoolerActivity extends BaseMainActivity implements CpuScanFragment.CleanCompleteListener {
    public static final String TAG = "PowerSaverActivity";
    public View mTitleView;
    public View mBackView;
    public TextView mTitleTextview;
    public boolean mHasUsagePermission;
    /**
     * Stays null until initData runs, and also on the skip path; both back handlers check for null
     * before asking it anything.
     */
    public CpuScanFragment scanFragment;

    /**
     * Runs from initView and again when request code 1 returns. A fragment already in
     * R.id.container (one restored after the activity is recreated) is reused, and gets the
     * listener and package list just like a newly added fragment.
     */
    public final void initData() {
        // onActivityResult can still arrive after finish(), and the delayed usage check after a
        // recreated activity's old instance is destroyed; no fragment work should start then.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        // The list is read again on every run, so a rerun after request code 1 passes a fresh list
        // to the reused fragment.
        List<String> pkgList = AppListUtils.getPackageList(this);
        FragmentManager fm = getSupportFragmentManager();
        scanFragment = (CpuScanFragment) fm.findFragmentById(R.id.container);
        if (scanFragment == null) {
            scanFragment = new CpuScanFragment();
            fm.beginTransaction().add(R.id.container, scanFragment).commit();
        }
        scanFragment.setListener(this);
        scanFragment.setPkgList(pkgList);

        // The event is reported on every initData run, reruns included.
        AnalyticsHub.AnalyticsHolder.reportEvent("/CpuCooler/Optimize/OptimizeBtn");
    }

    private void initView() {
        mTitleView = findViewById(R.id.title_layout);
        mTitleView.setBackgroundColor(getResources().getColor(R.color.material_red_800));
        mBackView = findViewById(R.id.feature_back_page);
        mBackView.setBackground(getResources().getDrawable(R.drawable.ic_back_white));
        // Matches onBackPressedEx, except that it calls finish() directly where onBackPressedEx
        // falls back to the base class's back handling.
        mBackView.setOnClickListener(v -> {
            if (scanFragment != null && scanFragment.isShowScanning()) {
                showScanDialog();
            } else {
                finish();
            }
        });
        mTitleTextview = findViewById(R.id.title_view);
        mTitleTextview.setTextColor(getResources().getColor(R.color.white));
        mTitleTextview.setText(R.string.cleaner_text_cpu_cooling_title);
        initData();
    }

    private void loadAd() {
        // The placement id is looked up by key, and the preload callback holds this activity.
        AdHelper.AdShowPolicy.loadAd(this, AdPlacements.getPlacementId("INTERSTITIAL_CPU_POS"), new AdPreloadCallback(this));
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        CpuCoolerLifecycleDelegate.onCreate(this, savedInstanceState);
    }

    public final void onCreateImpl(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cpu_cooler);
        // On the skip path the layout is already set, but initView and loadAd never run, so
        // scanFragment stays null and no ad is preloaded before finish.
        if(CpuCoolerSettings.getInstance().shouldSkipScan()) {
            NoticeDialogBuilder lb = new NoticeDialogBuilder(this);
            lb.setPortal("cpuPage");
            lb.setIcon(R.drawable.colling_intro_notice_icon);
            lb.setContent(getString(R.string.cleaner_cpu_reach_limit_preclean_text));
            lb.setTitle(getString(R.string.cleaner_text_cpu_cooling_title));
            lb.show();
            finish();
            return;
        }
        initView();

        // Window.setNavigationBarColor only exists from API 21 (Lollipop), so the guard keeps
        // older releases from calling a missing method.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setNavColor();
        }
        StatusBarHelper.setStatusBarColor(this, false, getResources().getColor(R.color.material_red_800));
        loadAd();
    }

    @Override
    public void onResume() {
        CpuCoolerLifecycleDelegate.onResume(this);
    }

    public final void onResumeImpl() {
        super.onResume();
        // The check is posted after 150 ms rather than run inline, so it runs after onResume
        // returns, and it is posted again on every resume.
        TaskScheduler.postDelayed(new UsagePermissionCallback(this), 150L);
    }


    private void setNavColor() {
        getWindow().setNavigationBarColor(getResources().getColor(R.color.material_red_800));
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, CpuCoolerActivity.class);
        // A non-Activity context such as the application or a service has no task to launch into,
        // so Android requires FLAG_ACTIVITY_NEW_TASK there or startActivity throws.
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }


    @Override public void startActivityForResult(Intent intent, int requestCode) {
        CpuCoolerLifecycleDelegate.startActivityForResult(this, intent, requestCode);
    }

    /**
     * It must call super directly: calling this.startActivityForResult would go back through the
     * delegate and loop.
     */
    public final void startActivityForResultImpl(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The super call comes first so the base activity still dispatches results, including to
        // its fragments.
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 triggers initData again, which reuses the fragment in the container and
        // gives it a new listener and package list.
        if (requestCode == 1) {
            initData();
        }
    }

    @Override public void onBackPressedEx() {
        if (scanFragment != null && scanFragment.isShowScanning()) {
            showScanDialog();
        } else {
            super.onBackPressedEx();
        }
    }

    @Override
    @NonNull
    public String getFeatureName() {
        return "CpuCoolerActivity";
    }

    /**
     * Returns the same red colour resource used for the title bar, status bar and navigation bar.
     */
    @Override public int getPrimaryDarkColor() {
        return R.color.material_red_800;
    }

    @Override public int navColor() {
        return R.color.material_red_800;
    }

    @Override
    public void onCompleteCleanAnimation(boolean isAutoClean) {
        NoticeDialogBuilder lb = new NoticeDialogBuilder(this);
        lb.setPortal("cpuPage");
        lb.setIcon(R.drawable.colling_intro_notice_icon);
        // The number in the success text comes from RandomUtils.randomInRange(20, 10), not from
        // any measurement, and is passed as a string format argument.
        lb.setContent(getString(R.string.cleaner_cpu_cooldown_success_tip, String.valueOf(RandomUtils.randomInRange(20, 10))));
        lb.setTitle(getString(R.string.cleaner_text_cpu_cooling_title));
        // The app count is taken from a fresh package list built with the ObjectStore context, not
        // from the fragment's list.
        lb.setAppCount(AppListUtils.getPackageList(ObjectStore.getContext()).size());
        lb.show();
        // As on the skip path in onCreateImpl, the activity finishes right after showing the
        // notice.
        finish();
    }

    public void showScanDialog() {
        RouteNavigator.reportEvent("/CpuCooler/Result/Cancel");
        // Both callers call this only when scanFragment is non-null, so clearing the fragment's
        // isAnim flag here cannot hit a null.
        scanFragment.setIsAnim(false);

        CommonDialog.DialogBuilder b = new CommonDialog.DialogBuilder(this);
        b.setTitle(getString(R.string.cleaner_cpu_scanning_give_up));
        b.setIcon(R.drawable.close_result_dialog_icon);
        b.setMessage(getString(R.string.clean_cpu_give_up_warn));
        b.setButtonText(getString(R.string.cleaner_service_result_exit_stay));
        // CancelScanListener receives this activity and handles what the dialog's buttons do.
        b.setListener(new CancelScanListener(this));

        b.show();
    }
}
