/*
 * Plays the scan-finish animation at the top of the result screen. newInstance stores the
 * "is_second" flag in the arguments, onCreate reads it, and onViewCreated uses it to pick one of
 * two paths. On a second entry it shows the completion Lottie view and posts a ShowAnimRunnable
 * after 400 ms. Otherwise it plays the scan Lottie asset, fades in the tip text and posts a
 * RotateIconRunnable after 1800 ms. The activity set by setListener receives
 * onCompleteCleanAnimation and is dropped in onDestroy.
 */
package cleaner.phoneclean.booster.antivirus.security.complete;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cleaner.phoneclean.booster.antivirus.CacheCleaner;
import cleaner.phoneclean.booster.antivirus.CleanStateManager;
import cleaner.phoneclean.booster.antivirus.LottieAnimatorListener;
import cleaner.phoneclean.booster.antivirus.R;
import cleaner.phoneclean.booster.antivirus.RotateIconRunnable;
import cleaner.phoneclean.booster.antivirus.ShowAnimRunnable;

import com.airbnb.lottie.LottieAnimationView;
import com.talnero.base.fragment.BaseFragment;
import com.talnero.cleanui.view.ResultAnimView;

import java.util.ArrayList;

@SuppressLint("ModuleApiLint")
public class SecurityCompleteFragment extends BaseFragment {

    public static final String TAG = "Speed.Complete";
    /**
     * newInstance never puts this key, so mCnt reads Bundle's default of 0.
     */
    public static final String KEY_APP_CNT = "key_app_cnt";
    public View mRootView;
    public View mAnimView;
    public ResultAnimView resultAnimView;
    public TextView optimizeText;
    public LottieAnimationView mLottieScanView;
    public TextView mScaningText;
    public CompleteAnimationListener mListener;
    public int mCnt;
    public boolean mIsSecondEnter = false;

    private void initView(View view) {
        mRootView = view.findViewById(R.id.phone_secure_total_root);
        mAnimView = view.findViewById(R.id.anim_view);
        resultAnimView = view.findViewById(R.id.complete_icon_card);
        optimizeText = view.findViewById(R.id.power_run_description);
        // A second entry skips the scan animation, so mLottieScanView and mScaningText stay null
        // on that path.
        if (mIsSecondEnter) {
            view.findViewById(R.id.lottie_complete).setVisibility(View.VISIBLE);
            mAnimView.setVisibility(View.GONE);
            mAnimView.postDelayed(new ShowAnimRunnable(this), 400);
        } else {
            view.findViewById(R.id.lottie_complete).setVisibility(View.GONE);
            mAnimView.setVisibility(View.VISIBLE);
            mLottieScanView = view.findViewById(R.id.lottie_scan_anim);
            mScaningText = view.findViewById(R.id.scan_text);
            mScaningText.setVisibility(View.VISIBLE);
            optimizeText.setVisibility(View.VISIBLE);
            setIconRotate();
            showLottieScan("security/clean/images", mLottieScanView, "security/clean/data.json");
        }
    }

    /**
     * Returns false only when all three conditions hold. For example, recent junk clean and boost
     * enabled but battery not enabled gives true.
     */
    public final boolean isShowResultCard() {
        boolean junkCleaned = CleanStateManager.FeatureConfigHolder.getFeatureConfig().isRecent("key_junk_clean_time");
        boolean memoryBoosted = CleanStateManager.FeatureConfigHolder.getFeatureConfig().isBoostEnabled();
        boolean batterySaved = CleanStateManager.FeatureConfigHolder.getFeatureConfig().isBatteryEnabled();

        if (junkCleaned && memoryBoosted && batterySaved) {
            return false;
        }

        return true;
    }

    @Override
    public int getContentViewLayout() {
        return R.layout.antivirus_scan_anim_result_layout;
    }

    public static Fragment newInstance(boolean isSecondEnter) {
        Fragment fragment = new SecurityCompleteFragment();
        Bundle bundle = new Bundle();

        bundle.putBoolean("is_second", isSecondEnter);
        fragment.setArguments(bundle);

        return fragment;
    }

    private void setIconRotate() {
        resultAnimView.setVisibility(View.VISIBLE);
        resultAnimView.setIconRotate(R.drawable.scan_securty_anim);
        // Fades the tip text from 0 to 1 over 800 ms, and setFillAfter keeps it opaque afterwards.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(800);
        alphaAnimation.setFillAfter(true);
        optimizeText.setVisibility(View.VISIBLE);
        optimizeText.setText(getString(R.string.security_complete_tips));
        optimizeText.startAnimation(alphaAnimation);
        // The next step runs 1800 ms later, after the 800 ms fade has finished.
        resultAnimView.postDelayed(new RotateIconRunnable(this), 1800);
    }

    public View getRootView() {
        return mRootView;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle args = getArguments();
        // getArguments() is null unless arguments were set, so the fragment must be built through
        // newInstance.
        mCnt = args.getInt(KEY_APP_CNT);
        mIsSecondEnter = args.getBoolean("is_second");
    }

    @Override
    public void onDestroy() {
        // Dropping the listener here stops callbacks from reaching the activity after this
        // fragment is destroyed.
        mListener = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The second-entry path never created the scan Lottie view, so there is nothing to cancel.
        if (mIsSecondEnter) {
            return;
        }
        // Exceptions from cancelling or clearing the cache are caught so teardown continues.
        try {
            if (mLottieScanView != null && mLottieScanView.isAnimating()) {
                mLottieScanView.cancelAnimation();
            }
            CacheCleaner.clean(new ArrayList<>());
        } catch (Exception e) {
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    public void setListener(CompleteAnimationListener listener) {
        mListener = listener;
    }

    /**
     * Implemented by the activity; with true, the activity skips the feed slide-in.
     */
    public interface CompleteAnimationListener {

        void onCompleteCleanAnimation(boolean isCleanUnsafe);
    }

    /**
     * The image folder is set before the JSON so Lottie can resolve the animation's images from
     * it. Any exception leaves the screen without the animation instead of propagating.
     */
    public void showLottieScan(String imageEntry, LottieAnimationView view, String jsonPath) {
        try {
            view.setImageAssetsFolder(imageEntry);
            view.setAnimation(jsonPath);
            view.playAnimation();
            view.addAnimatorListener(new LottieAnimatorListener(this));
        } catch (Exception e) {

        }
    }

}
