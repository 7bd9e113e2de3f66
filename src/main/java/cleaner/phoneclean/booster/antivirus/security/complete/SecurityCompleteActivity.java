/*
 * Shows the screen that follows a security scan, with an animation fragment and a feed fragment in
 * two containers. launchActivity packs the entry portal and two flags into the Intent, and
 * onCreate reads them back. With the "is_clean" flag set, onCreate adds the animation fragment,
 * registers itself as its listener and adds the feed without revealing it; otherwise the feed is
 * shown at once. When the fragment reports the end of its animation, an ad is tried first, and
 * isShowAd then defers the feed's slide-in to the next onResume. isClose makes a later onResume
 * finish the screen again after back or the left title button.
 */
package cleaner.phoneclean.booster.antivirus.security.complete;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cleaner.phoneclean.booster.antivirus.AdHelper;
import cleaner.phoneclean.booster.antivirus.AdManager;
import cleaner.phoneclean.booster.antivirus.AdPlacements;
import cleaner.phoneclean.booster.antivirus.CleanAnimationListener;
import cleaner.phoneclean.booster.antivirus.PageReporter;
import cleaner.phoneclean.booster.antivirus.R;
import cleaner.phoneclean.booster.antivirus.StatsManager;
import cleaner.phoneclean.booster.antivirus.security.complete.feed.SecurityFeedFragment;

import com.anythink.nativead.api.NativeAd;
import com.talnero.base.activity.BaseTitleActivity;

@SuppressLint("ModuleApiLint")
public class SecurityCompleteActivity extends BaseTitleActivity implements SecurityCompleteFragment.CompleteAnimationListener {
    public static final String TAG = "CompleteActivity";
    /**
     * Set from the "is_clean" extra; it chooses between the animation-first path and showing the
     * feed directly.
     */
    public boolean mIsFromClean = false;

    /**
     * Intent key for the entry portal; the other two extras use the literal keys "is_clean" and
     * "is_second", which launchActivity and onCreate must keep in step.
     */
    public static final String KEY_ENTRY_PORTAL = "portal";
    public String mPortal;
    public Fragment mFeedFragment;
    public SecurityCompleteFragment mAnimFragment;
    public boolean mIsSecondEnter;
    public View mTitleBar;

    @Override
    public String getFeatureId() {
        return "SecurityComplete";
    }

    public static void launchActivity(Context context, String portal, boolean fromClean, boolean isSecondEnter) {
        // A null context starts nothing.
        if (context == null)
            return;
        Intent intent = new Intent(context, SecurityCompleteActivity.class);
        intent.putExtra(KEY_ENTRY_PORTAL, portal);
        intent.putExtra("is_clean", fromClean);
        intent.putExtra("is_second", isSecondEnter);
        context.startActivity(intent);
    }

    private View getTitleBarView() {
        return mTitleBar;
    }

    @Override
    public int getPrimaryDarkColor() {
        return R.color.main_blue_new;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        setContentView(R.layout.activity_security_complete);
        mTitleBar = findViewById(R.id.common_title_root);
        // The screen has no right-hand action, matching the empty onRightButtonClick.
        getRightButton().setVisibility(View.GONE);
        getTitleBarView().setBackgroundColor(getResources().getColor(R.color.main_blue_new));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (getWindow() != null) {
                //noinspection NewApi
                getWindow().setNavigationBarColor(getResources().getColor(R.color.main_blue_new));
            }
        }
        Intent intent = getIntent();
        // mPortal stays null when the extra is absent, and that null is what reaches the feed
        // fragment and the page report.
        if (intent.hasExtra(KEY_ENTRY_PORTAL)) {
            mPortal = intent.getStringExtra(KEY_ENTRY_PORTAL);
        }
        mIsFromClean = intent.getBooleanExtra("is_clean", false);
        mIsSecondEnter = intent.getBooleanExtra("is_second", false);
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (mIsFromClean) {
            // After re-creation the fragment manager has already restored a fragment into this
            // container, so look it up first rather than adding a second copy.
            mAnimFragment = (SecurityCompleteFragment) fragmentManager.findFragmentById(R.id.phone_secure_cleanning);
            if (mAnimFragment == null) {
                mAnimFragment = (SecurityCompleteFragment) SecurityCompleteFragment.newInstance(mIsSecondEnter);
                fragmentManager.beginTransaction().add(R.id.phone_secure_cleanning, mAnimFragment).commit();
                // setListener runs after commit() has only been scheduled, before the fragment has
                // views; the fragment clears the listener again in its onDestroy.
                mAnimFragment.setListener(this);
                setTitleText(R.string.phone_secure_safe);
            }
            // The feed fragment is added now so it exists when the animation ends, but its
            // container is not made visible here; onRealCompleteCleanAnim reveals it.
            showAnalyzeFeedView(fragmentManager, false);
            PageReporter.reportPageShow(this, mPortal, "/VirusScan/ScanResult/Safety", mIsSecondEnter);
        } else {
            // Without the clean path the feed is visible at once and titled as the feed list.
            showAnalyzeFeedView(fragmentManager, true);
            PageReporter.reportPageShow(this, mPortal, "/VirusScan/ScanResult/Safety", mIsSecondEnter);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (getWindow() != null) {
                    //noinspection NewApi
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.main_blue_new_dark));
                }
            }
        }
        // Reported once per onCreate on both paths.
        StatsManager.Companion.getInstance().report("2195", null, null);
    }

    /**
     * Reuses any feed fragment already in the container and only builds one from the activity's
     * portal and flags when none is found. With isShowFeed true it also sets the title and shows
     * the container; with false, visibility is left to the later animation.
     */
    private void showAnalyzeFeedView(FragmentManager fragmentManager, boolean isShowFeed) {
        mFeedFragment = fragmentManager.findFragmentById(R.id.phone_secure_feed);
        if (mFeedFragment == null) {
            mFeedFragment = SecurityFeedFragment.newInstance(mPortal, mIsFromClean, mIsSecondEnter);
            fragmentManager.beginTransaction().add(R.id.phone_secure_feed, mFeedFragment).commit();
        }
        if (isShowFeed) {
            setTitleText(R.string.common_feed_list);
            findViewById(R.id.phone_secure_feed).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRightButtonClick() {

    }

    /**
     * isShowAd marks that an ad ran instead of the end animation, isComplete keeps the flag to
     * replay, and isClose asks onResume to finish again.
     */
    public boolean isShowAd = false;
    public boolean isComplete = false;
    public boolean isClose = false;

    /**
     * When isCleanUnsafe is true nothing happens. Otherwise it loads complete_anim, binds it to
     * the feed container, starts it and makes the container visible so the slide-in is seen.
     */
    private void onRealCompleteCleanAnim(boolean isCleanUnsafe) {
        if (isCleanUnsafe) {
            return;
        }
        Animation translateAnimation = AnimationUtils.loadAnimation(this, R.anim.complete_anim);
        translateAnimation.setAnimationListener(new CleanAnimationListener(this));

        View mFeedView = findViewById(R.id.phone_secure_feed);
        mFeedView.setAnimation(translateAnimation);
        translateAnimation.startNow();
        mFeedView.setVisibility(View.VISIBLE);
    }


    @Override
    public void onCompleteCleanAnimation(boolean isCleanUnsafe) {
        // The flag is stored first so the deferred path in onResume replays the same value.
        isComplete = isCleanUnsafe;
        // false from tryShowAd means no ad, so the animation plays now; true defers it to the next
        // onResume.
        if (!AdHelper.Companion.tryShowAd(this)) {
            onRealCompleteCleanAnim(isCleanUnsafe);
        } else {
            isShowAd = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Frees the native ad held for the result placement, the same placement id the feed
        // adapter's ad card uses.
        NativeAd nativeAd = AdManager.Companion.getInstance().getNativeAd(AdPlacements.getPlacementId("NATIVE_SECURITY_RESULT_POS"));
        if (nativeAd != null) {
            nativeAd.destory();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes directly, and isClose makes onResume finish again if the activity comes
        // back before it is destroyed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            isClose = true;
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLeftButtonClick() {
        finish();
        isClose = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The pending animation is checked before isClose, so a deferred animation runs even when
        // both are set.
        if (isShowAd) {
            isShowAd = false;
            onRealCompleteCleanAnim(isComplete);
        } else if (isClose) {
            isClose = false;
            finish();
        }

    }
}
