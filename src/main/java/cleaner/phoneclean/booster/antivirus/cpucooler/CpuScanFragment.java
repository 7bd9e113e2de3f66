/*
 * Runs the CPU scan and optimize screen. When its view is created it shows CoolerScanningView with
 * its looping animation, posts the first progress tick on a ProgressHandler after 40 ms, and
 * starts ScanWorkTask on BackgroundExecutor. Helper task classes each receive the fragment itself,
 * which exposes its views and state as public fields for them. The host must call setListener and
 * setPkgList, and the listener is dropped in onDestroy. The optimize phase ends with
 * finishScanningWork, which stops the optimizing animation and fades it and the app icon out over
 * 800 ms.
 */
package cleaner.phoneclean.booster.antivirus.cpucooler;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import cleaner.phoneclean.booster.antivirus.CpuOptimizeFadeOutListener;
import cleaner.phoneclean.booster.antivirus.AppListUtils;
import cleaner.phoneclean.booster.antivirus.AppIconTask;
import cleaner.phoneclean.booster.antivirus.BackgroundExecutor;
import cleaner.phoneclean.booster.antivirus.CleanStateManager;
import cleaner.phoneclean.booster.antivirus.FeatureSwitch;
import cleaner.phoneclean.booster.antivirus.LottieCleanTask;
import cleaner.phoneclean.booster.antivirus.ProgressHandler;
import cleaner.phoneclean.booster.antivirus.R;
import cleaner.phoneclean.booster.antivirus.ScanProgressTask;
import cleaner.phoneclean.booster.antivirus.ScanWorkTask;
import cleaner.phoneclean.booster.antivirus.TaskScheduler;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.talnero.base.core.utils.lang.ObjectStore;
import com.talnero.base.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ModuleApiLint")
public class CpuScanFragment extends BaseFragment {

    /**
     * Argument key under which newInstance stores the app count, next to an "is_second" boolean.
     */
    public static final String KEY_APP_CNT = "key_app_cnt";

    public CleanCompleteListener mListener;
    public View mOptimizingLayout;
    public LottieAnimationView mOptimizingLottieView;
    public View mOptimizeText;
    public ImageView mAppIcon;
    public CoolerScanningView mScanningView;
    /**
     * Set to 1 each time setScanProgress starts the ticker.
     */
    public int mScanProgress;

    /**
     * Built with this fragment when the field is initialised; the progress and app-icon tasks are
     * posted on it.
     */
    public Handler mHandler = new ProgressHandler(this);

    /**
     * Starts empty so showAppIcon works before setPkgList runs; setPkgList replaces the reference
     * without copying, and passing null would make showAppIcon throw.
     */
    public List<String> pkgList = new ArrayList<>();
    /**
     * Starts true; the host's showScanDialog sets it to false before showing the give-up dialog.
     */
    public boolean isAnim = true;

    /**
     * The count and flag go into the arguments bundle, which Android keeps when the fragment is
     * recreated.
     */
    public static Fragment newInstance(int size, boolean isSecondClean) {
        Fragment fragment = new CpuScanFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_APP_CNT, size);
        bundle.putBoolean("is_second", isSecondClean);
        fragment.setArguments(bundle);
        return fragment;
    }



    public interface CleanCompleteListener {
        void onCompleteCleanAnimation(boolean isSecondClean);
    }

    @Override
    public int getContentViewLayout() {
        return R.layout.fragment_cpu_cooler;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    private void initView(View view) {
        mScanningView = view.findViewById(R.id.cpu_cool_scanning);
        mOptimizingLayout = view.findViewById(R.id.cpu_cool_optimizing_layout);
        mOptimizingLottieView = view.findViewById(R.id.cpu_cool_scan_anim_lottie);
        // The optimizing animation loops until finishScanningWork or onDestroyView cancels it.
        mOptimizingLottieView.setRepeatCount(LottieDrawable.INFINITE);
        mOptimizeText = view.findViewById(R.id.cpu_cool_optimize_text);
        mAppIcon = view.findViewById(R.id.app_icon_view);

        // isShowScanning checks this visibility, so from here on the host's back handling opens
        // the give-up dialog.
        mScanningView.setVisibility(View.VISIBLE);
        mScanningView.playScanAnimation();
        setScanProgress();

        // The scan work runs off the main thread; the UI is updated only through tasks posted on
        // mHandler or TaskScheduler.
        BackgroundExecutor.execute(new ScanWorkTask(this));
    }

    public void setScanProgress() {
        mScanProgress = 1;
        // The first tick runs 40 ms after the view is created.
        mHandler.postDelayed(new ScanProgressTask(this), 40);
    }

    public void setListener(CleanCompleteListener l) {
        mListener = l;
    }

    public void setIsAnim(boolean isAnim) {
        this.isAnim = isAnim;
    }

    @Override
    public void onDestroy() {
        // Drops the reference to the host before the fragment goes away.
        mListener = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // The looping animation is cancelled when the view is torn down, and any exception
            // from cancelling is caught.
            if (mOptimizingLottieView != null && mOptimizingLottieView.isAnimating()) {
                mOptimizingLottieView.cancelAnimation();
            }
        } catch (Exception e) {
        }
    }

    public void setPkgList(List<String> pkgList) {
        this.pkgList = pkgList;
    }

    public void showAppIcon() {
        // With an empty list no icon is set, but the next AppIconTask is still posted.
        if (pkgList.size() > 0) {
            mAppIcon.setBackground(AppListUtils.getAppIcon(ObjectStore.getContext(),
                    pkgList.get(0)));
        }
        mHandler.postDelayed(new AppIconTask(this), 333);
    }

    private void alphaAnim() {
        AlphaAnimation anim = new AlphaAnimation(1, 0);
        anim.setDuration(800);
        // fillAfter keeps both views transparent when the fade ends, and both views share one
        // animation, so they fade together and its listener fires once for the pair.
        anim.setFillAfter(true);
        anim.setAnimationListener(new CpuOptimizeFadeOutListener(this));

        mOptimizingLottieView.startAnimation(anim);
        mAppIcon.startAnimation(anim);
    }

    public final void finishScanningWork() {
        // The infinite loop has to be cancelled first, because the fade only changes alpha and
        // would not stop it.
        mOptimizingLottieView.cancelAnimation();
        alphaAnim();

    }

    public void showLottieClean(long anim, String lottiePath, LottieAnimationView lottieAnimView, String lottieImg) {
        // The anim argument is the delay in milliseconds before TaskScheduler runs the
        // LottieCleanTask.
        TaskScheduler.postDelayed(
                new LottieCleanTask(this, lottieAnimView, lottiePath, lottieImg), anim);
    }

    public final void finishProgress(int progress) {
        // Values above 100 are ignored, so 101 leaves the label at "100%"; values of 100 or less,
        // zero and negative included, are shown.
        if (progress <= 100) {
            mScanningView.setProgress(progress);
        }
    }

    public final boolean isShowResultCard() {
        boolean hasBattery = CleanStateManager.FeatureConfigHolder.getFeatureConfig().isBatteryEnabled();
        boolean hasPower = CleanStateManager.FeatureConfigHolder.getFeatureConfig().isBoostEnabled();
        boolean hasCpu = CleanStateManager.FeatureConfigHolder.getFeatureConfig().isCpuEnabled();
        // When FeatureSwitch is off, notify counts as enabled, so only the other three flags
        // decide the result.
        boolean hasNotify = FeatureSwitch.isEnabled() ? CleanStateManager.FeatureConfigHolder.getFeatureConfig().isNotifyEnabled() : true;
        // Returns true if any of the four features is disabled; with all four enabled, for
        // example, it returns false.
        return !hasBattery || !hasPower || !hasNotify || !hasCpu;
    }

    public boolean isShowScanning() {
        // Reports the scan phase by the scanning view's visibility, not by the progress value.
        return mScanningView.getVisibility() == View.VISIBLE;
    }
}
