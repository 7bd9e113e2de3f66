/*
 * Shows the screen that follows a disk clean, choosing its look from the cleaned size passed in
 * through the fragment arguments. onCreate reads that size, and initView then takes one of two
 * paths. When the size is above zero, it tints the screen red, loops the disk-clean Lottie
 * animation, and posts a delayed handler message and a background colour change. When the size is
 * zero, it loads the result animation and calls finishCleaningWork at once. finishCleaningWork
 * stops the loop, fades the animation out and, depending on feature flags, either runs a direct
 * completion task or schedules an icon rotation and a result task. The helper classes all receive
 * this fragment, which is why its views and fields are public shared state.
 */
package com.talnero.cleanui.clean.disclean.complete;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cleaner.phoneclean.booster.antivirus.BgColorChangeRunnable;
import cleaner.phoneclean.booster.antivirus.BuildUtils;
import cleaner.phoneclean.booster.antivirus.CleanSettings;
import cleaner.phoneclean.booster.antivirus.CompleteDirectTask;
import cleaner.phoneclean.booster.antivirus.CompleteHandler;
import cleaner.phoneclean.booster.antivirus.CompleteResultTask;
import cleaner.phoneclean.booster.antivirus.DensityUtils;
import cleaner.phoneclean.booster.antivirus.FeatureConfigManager;
import cleaner.phoneclean.booster.antivirus.IconRotateStartListener;
import cleaner.phoneclean.booster.antivirus.IconRotateTask;
import cleaner.phoneclean.booster.antivirus.ImageHelper;
import cleaner.phoneclean.booster.antivirus.Logger;
import cleaner.phoneclean.booster.antivirus.LottieFadeOutListener;
import cleaner.phoneclean.booster.antivirus.LottieLoader;
import cleaner.phoneclean.booster.antivirus.MemoryPercentageUpdateListener;
import cleaner.phoneclean.booster.antivirus.PermissionAllowClickListener;
import cleaner.phoneclean.booster.antivirus.PermissionNotNowClickListener;
import cleaner.phoneclean.booster.antivirus.ResultLottieLoadListener;
import cleaner.phoneclean.booster.antivirus.Rotate3dAnimation;
import cleaner.phoneclean.booster.antivirus.StatsPath;
import cleaner.phoneclean.booster.antivirus.StatsReporter;
import cleaner.phoneclean.booster.antivirus.TaskHelper;
import cleaner.phoneclean.booster.antivirus.TimeUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.talnero.base.core.utils.lang.ObjectStore;
import com.talnero.base.fragment.BaseFragment;
import com.talnero.cleanui.R;
import com.talnero.cleanui.clean.widget.TotalSizeBar;
import com.talnero.tools.core.utils.Utils;

@SuppressLint("ModuleApiLint")
public class CompleteFragment extends BaseFragment {
    public static final String TAG = "CompleteFragment";
    public static final String KEY_CLEANED_SIZE = "key_cleaned_size";
    /**
     * Set by setListener and nulled in onDestroy, so anything reading it after destruction gets
     * null.
     */
    public CleanAnimationListener mListener;
    public ImageView mIconImageView;
    public LottieAnimationView mRotateBgImageView;
    public TextView mTipTextView;
    public TotalSizeBar mTotalSizeBar;
    public View mContentView;
    /**
     * Created in setIconRotate; the end animation is not started in this class, but
     * IconRotateStartListener receives this fragment and can reach it.
     */
    public Rotate3dAnimation mIconRotateStartAnim;
    public Rotate3dAnimation mIconRotateEndAnim;
    /**
     * Filled from arguments in onCreate and 0 when the key is absent; 0 selects the result-only
     * path in initView.
     */
    public long mCleanSize;
    public TextView mTotalBarText;
    public ViewStub mPermissionStub;
    public FrameLayout flCleanOptimize;
    public LinearLayout llCleanResult;
    public TextView tvCleanMsg;
    public View mLottieViewContainerView;

    public LottieAnimationView mLottieView;
    /**
     * Switches to a compact layout when the width is at most 480 px or the integer ratio
     * height/width is at most 1, that is, when the height is under twice the width. For example,
     * 1080x1920 gives 1920/1080 = 1, so it is compact, while 1080x2400 gives 2, so it is not. The
     * casts need the container inside a LinearLayout and the stub inside a FrameLayout.
     */
    private void adjustViewSize() {
        int screenWidth = Utils.getScreenWidth(ObjectStore.getContext());
        int screenHeight = Utils.getScreenHeight(ObjectStore.getContext());
        if (screenWidth <= 480 || screenHeight / screenWidth <= 1) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mLottieViewContainerView.getLayoutParams();
            lp.topMargin = DensityUtils.dpToPx(20.0);
            lp.height = DensityUtils.dpToPx(180.0);
            mLottieViewContainerView.setLayoutParams(lp);

            FrameLayout.LayoutParams stubParam = (FrameLayout.LayoutParams) mPermissionStub.getLayoutParams();
            stubParam.bottomMargin = DensityUtils.dpToPx(10.0);
            mPermissionStub.setLayoutParams(stubParam);
        }
    }

    @Override
    public int getContentViewLayout() {
        return R.layout.clean_complete_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here; newInstance guarantees this, and creating the
        // fragment any other way throws.
        mCleanSize = getArguments().getLong(KEY_CLEANED_SIZE, 0);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    public void onDestroy() {
        // mTotalSizeBar is only assigned in initView, so this relies on the view having been
        // created.
        mTotalSizeBar.release();
        mListener = null;
        super.onDestroy();
    }

    /**
     * Fades the Lottie view from opaque to transparent over 500 ms, and fillAfter keeps it hidden
     * once the fade ends.
     */
    private void alphaAnim() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(500);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setAnimationListener(new LottieFadeOutListener(this));
        mLottieView.startAnimation(alphaAnimation);
    }

    /**
     * The delays go to TaskHelper as its third argument. With the values from finishCleaningWork,
     * the result task gets the shorter delay (1500) and the icon rotation the longer one (2500).
     */
    public final void completeCleanAnimation(long rotateDelay, long completeDelay) {
        if (!isShowResultCard()) {
            FeatureConfigManager.featureConfigHolder.getFeatureConfig().setCleanFinished(true);
            TaskHelper.executeTask(new CompleteDirectTask(this));
        } else {
            TaskHelper.executeTask(new IconRotateTask(this), 0, rotateDelay);
            TaskHelper.executeTask(new CompleteResultTask(this), 0, completeDelay);
        }
    }

    /**
     * Returns true if any of the clean, scan or boost flags is off, or, on Tiramisu and later, if
     * the permission flag is off. Below Tiramisu the permission counts as granted, so with all
     * three flags on the method returns false and the direct path runs.
     */
    public final boolean isShowResultCard() {
        boolean isCleanEnabled = FeatureConfigManager.featureConfigHolder.getFeatureConfig().isCleanEnabled();
        boolean isScanEnabled = FeatureConfigManager.featureConfigHolder.getFeatureConfig().isScanEnabled();
        boolean isBoostEnabled = FeatureConfigManager.featureConfigHolder.getFeatureConfig().isBoostEnabled();
        boolean isAccess = true;
        if (BuildUtils.isAndroidTiramisu()) {
            isAccess = FeatureConfigManager.featureConfigHolder.getFeatureConfig().isPermissionEnabled();
        }

        if (!isCleanEnabled || !isScanEnabled || !isAccess || !isBoostEnabled) {
            return true;
        }
        return false;
    }

    /**
     * Shared end step for both initView paths; the zero-size path calls it straight away.
     */
    public final void finishCleaningWork() {
        mLottieView.cancelAnimation();
        alphaAnim();
        long spCleanFinishTime = CleanSettings.getLastCleanTime();
        long currentTime = System.currentTimeMillis();
        boolean sameDay = TimeUtils.isSameDay(currentTime, spCleanFinishTime);
        Logger.d(TAG, "---spCleanFinishTime= " + spCleanFinishTime + "---isSameDay= " + sameDay);
        completeCleanAnimation(2500, 1500);
    }

    private void initView(View view) {
        llCleanResult = view.findViewById(R.id.ll_clean_result);
        // tvCleanMsg and mTotalBarText bind the same id, cleanit_num, so both names point to one
        // TextView.
        tvCleanMsg = view.findViewById(R.id.cleanit_num);
        mTotalSizeBar = view.findViewById(R.id.cleanit_complete_total_size);
        mIconImageView = view.findViewById(R.id.cleanit_complete_icon);
        mTipTextView = view.findViewById(R.id.cleanit_complete_tip);
        mContentView = view.findViewById(R.id.cleanit_complete_content);
        mTotalBarText = view.findViewById(R.id.cleanit_num);
        mRotateBgImageView = view.findViewById(R.id.cleanit_complete_bg);
        mLottieView = view.findViewById(R.id.lottie_view);
        // Repeats the animation until finishCleaningWork cancels it.
        mLottieView.setRepeatCount(LottieDrawable.INFINITE);
        mLottieViewContainerView = view.findViewById(R.id.lottie_container);
        mPermissionStub = view.findViewById(R.id.usage_permiss_request);
        flCleanOptimize = view.findViewById(R.id.fl_clean_optimize);

        // Runs on both paths: the size text fades to full opacity over 1000 ms.
        mTotalSizeBar.showAnimation();
        mTotalSizeBar.getSizeTextView().animate().alpha(1.0f).setDuration(1000).start();
        ImageHelper.setImageResource(mIconImageView, R.drawable.cleanit_complete_start_icon);

        if (mCleanSize > 0) {
            llCleanResult.setVisibility(View.VISIBLE);
            mTotalSizeBar.setTotalSize(mCleanSize);
            mTipTextView.setText(R.string.cleanit_disk_cleaning);
            flCleanOptimize.setBackgroundColor(getResources().getColor(R.color.color_fa4d46));
            // The cast assumes the host is a CompleteActivity, and any other host throws; the null
            // check only covers a detached fragment.
            CompleteActivity activity = (CompleteActivity) getActivity();
            if (null != activity) {
                activity.changeStatusColor(getResources().getColor(R.color.color_fa4d46));
            }
            setNavigationColor(getResources().getColor(R.color.color_fa4d46));
            showLottieClean();
        } else {
            mRotateBgImageView.setVisibility(View.VISIBLE);
            // Loads the result animation from the result asset folder, and its listener receives
            // this fragment.
            LottieLoader.INSTANCE.load(mRotateBgImageView, "result/images", "result/data.json", false, new ResultLottieLoadListener(this));
            llCleanResult.setVisibility(View.GONE);
            tvCleanMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
            tvCleanMsg.setText(R.string.clean_result_title);
            mTipTextView.setText(R.string.clean_result_msg);
            finishCleaningWork();
        }
        // Pull the animation and size bar up on narrow screens
        if (Utils.getScreenWidth(getActivity()) <= 480) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mLottieViewContainerView.getLayoutParams();
            lp.topMargin = DensityUtils.dpToPx(20.0);
            mLottieViewContainerView.setLayoutParams(lp);
            // The size bar must also sit in a LinearLayout for this cast to work.
            LinearLayout.LayoutParams sizeBarParam = (LinearLayout.LayoutParams) mTotalSizeBar.getLayoutParams();
            sizeBarParam.topMargin = DensityUtils.dpToPx(20.0);
            mTotalSizeBar.setLayoutParams(sizeBarParam);
        }
    }

    /**
     * Starts the looping disk-clean animation, queues message 1 for the handler after 3000 ms, and
     * queues the background colour change after 500 ms.
     */
    private void showLottieClean() {
        mLottieView.setImageAssetsFolder("clean/diskclean/images");
        mLottieView.setAnimation("clean/diskclean/data.json");
        mLottieView.playAnimation();

        // mHandler is a field initialiser, so it already exists even though it is declared below
        // this method.
        Message msg = mHandler.obtainMessage();
        msg.what = 1;
        mHandler.sendMessageDelayed(msg, 3000);
        changeBgColor();
    }

    /**
     * Both pivots come from the icon's current size, so this must run after layout; before that,
     * the width and height are 0 and the rotation pivots at the corner. The start turns 0→90 and
     * the end 270→360, so the icon is edge-on where one animation hands over to the other.
     */
    public void setIconRotate() {
        mIconRotateStartAnim = new Rotate3dAnimation(0, 90,
                mIconImageView.getWidth() / 2.0f, mIconImageView.getHeight() / 2.0f, 0.0f, false);
        mIconRotateEndAnim = new Rotate3dAnimation(270, 360,
                mIconImageView.getWidth() / 2.0f, mIconImageView.getHeight() / 2.0f, 0.0f, false);
        mIconRotateStartAnim.setDuration(500);
        mIconRotateEndAnim.setDuration(500);
        mIconRotateStartAnim.setFillAfter(true);
        mIconRotateEndAnim.setFillAfter(true);
        mIconRotateStartAnim.setAnimationListener(new IconRotateStartListener(this));
        mIconImageView.startAnimation(mIconRotateStartAnim);
    }

    public void setListener(CleanAnimationListener listener) {
        mListener = listener;
    }

    public void changeBgColor() {
        // Posting through the view runs the runnable on the UI thread after 500 ms.
        flCleanOptimize.postDelayed(new BgColorChangeRunnable(this), 500);
    }

    /**
     * Counts from 0 up to percentage over 700 ms; for 60, the listener receives integers rising
     * from 0 to 60.
     */
    private void startMemoryPercentageAnim(final int percentage) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, percentage);
        valueAnimator.setDuration(700);
        valueAnimator.addUpdateListener(new MemoryPercentageUpdateListener(this));
        valueAnimator.start();
    }

    public final void setNavigationColor(int color) {
        // The cast throws if the host is not a CompleteActivity; the window check covers a missing
        // window.
        Activity activity = (CompleteActivity) getActivity();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && activity != null && activity.getWindow() != null) {
            activity.getWindow().setNavigationBarColor(color);
        }
    }

    /**
     * ViewStub.inflate works only once, because the stub removes itself from its parent, so a
     * second call to this method throws. The show time is saved before inflating.
     */
    public void showPermissionView() {
        long currentTime = System.currentTimeMillis();
        CleanSettings.saveLastPermissionShowTime(currentTime);
        Logger.d(TAG, "---showPermissionView currentTime= " + currentTime);
        final View permissionView = mPermissionStub.inflate();

        permissionView.findViewById(R.id.tv_allow)
                .setOnClickListener(new PermissionAllowClickListener(this));
        permissionView.findViewById(R.id.tv_not_now)
                .setOnClickListener(new PermissionNotNowClickListener(this));
        // The reported path is /CleanComplete/AccesstoUsagePermission.
        StatsPath routePermission = StatsPath.create("/CleanComplete");
        routePermission.append("/AccesstoUsagePermission");
        StatsReporter.reportShow(routePermission.build(), "permission_usage", null);
    }

    /**
     * Single callback; its boolean says whether a cleaning button should be shown.
     */
    public interface CleanAnimationListener {
        void onCompleteCleanAnimation(boolean showCleaningButton);
    }

    public Handler mHandler = new CompleteHandler(this);

    /**
     * Stores cleanedSize under KEY_CLEANED_SIZE, which is the only source onCreate reads it from.
     */
    public static Fragment newInstance(long cleanedSize) {
        Fragment fragment = new CompleteFragment();

        Bundle bundle = new Bundle();
        bundle.putLong(KEY_CLEANED_SIZE, cleanedSize);
        fragment.setArguments(bundle);

        return fragment;
    }
}
