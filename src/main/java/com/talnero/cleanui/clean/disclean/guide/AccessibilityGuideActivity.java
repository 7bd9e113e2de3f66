/*
 * Shows one step of an on-screen guide: a title, content text, a step icon and a looping Lottie
 * animation, chosen from the "type" and "step" intent extras through GuideStepProvider. onCreate,
 * onResume and startActivityForResult pass control to GuideActivityDelegate instead of calling
 * super. The matching *Impl methods make the super calls, so the framework work runs only when the
 * delegate calls them back. onCreateImpl sets the layout, init finds the views, and initData fills
 * them and then starts the animation.
 */
package com.talnero.cleanui.clean.disclean.guide;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import cleaner.phoneclean.booster.antivirus.CleanStateManager;
import cleaner.phoneclean.booster.antivirus.GuideActivityDelegate;
import cleaner.phoneclean.booster.antivirus.GuideAnimatorListener;
import cleaner.phoneclean.booster.antivirus.GuideRootClickListener;
import cleaner.phoneclean.booster.antivirus.GuideStepProvider;
import cleaner.phoneclean.booster.antivirus.TaskScheduler;
import cleaner.phoneclean.booster.antivirus.UsageGuideTask;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.talnero.cleanui.R;
import com.talnero.cleanui.base.BaseActivity;

@SuppressLint("ModuleApiLint")
public class AccessibilityGuideActivity extends BaseActivity {

    public View mBottomView;
    public TextView mTitleView;
    public TextView mContentView;
    public LottieAnimationView mAnimView;
    public ImageView mStepView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs only inside onCreateImpl, not here.
        GuideActivityDelegate.onCreate(this, savedInstanceState);
    }

    /**
     * The layout must be set before init, because init and initData look up every view by id.
     */
    public final void onCreateImpl(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_float_accessibilty_guide);
        Window window = getWindow();
        // setNavigationBarColor exists only from Lollipop onward, so older releases skip it.
        if (window != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setNavigationBarColor(Color.WHITE);
        }
        init();
    }

    @Override
    public boolean isUseWhiteTheme() {
        return true;
    }

    @Override
    public int getPrimaryDarkColorReal() {
        return R.color.white;
    }

    @Override
    public String getFeatureId() {
        return "AccessibilityGuideActivity";
    }

    @Override
    public boolean isPureWhite() {
        return true;
    }

    private void init() {
        findViewById(R.id.root).setOnClickListener(new GuideRootClickListener(this));
        mBottomView = findViewById(R.id.bottom_view);
        mTitleView = findViewById(R.id.title);
        mStepView = findViewById(R.id.step_icon);
        mContentView = findViewById(R.id.content);
        mAnimView = findViewById(R.id.anim_view);
        mAnimView.setRepeatCount(LottieDrawable.INFINITE);
        initData();
    }

    private void initData() {
        // Missing extras fall back to -1 and -2. If the provider returns no step, initData returns
        // early: the views keep their layout defaults and startGuideAnimation is never called.
        int type = getIntent().getIntExtra("type", -1);
        int step = getIntent().getIntExtra("step", -2);
        GuideStepProvider.GuideStep stepInfo = GuideStepProvider.getStep(type, step);
        if (stepInfo == null) {
            return;
        }
        if (stepInfo.getTitleRes() != -1) {
            mTitleView.setText(getResources().getString(stepInfo.getTitleRes()));
        }
        // A non-empty configured title replaces the resource title. For example, a step with a
        // title resource and a config title "Clean" shows "Clean".
        String title = CleanStateManager.FeatureConfigHolder.getFeatureConfig().getTitle();
        if (!TextUtils.isEmpty(title)) {
            mTitleView.setText(title);
        }
        // The title is hidden only when the step has no title resource and the configured title is
        // empty.
        if (stepInfo.getTitleRes() == -1 && TextUtils.isEmpty(title)) {
            mTitleView.setVisibility(View.GONE);
        }
        if (stepInfo.getContentRes() != -1) {
            mContentView.setText(getResources().getString(stepInfo.getContentRes()));
        } else {
            mContentView.setVisibility(View.GONE);
        }
        int stepNumber = stepInfo.getStepNumber();
        // Any step number other than -1 makes the icon visible, but only 1 and 2 set a specific
        // image. Other numbers keep the layout's image.
        if (stepNumber != -1) {
            mStepView.setVisibility(View.VISIBLE);
            if (stepNumber == 1) {
                mStepView.setImageResource(R.drawable.icon_step_1);
            } else if (stepNumber == 2) {
                mStepView.setImageResource(R.drawable.icon_step_2);
            }
        }
        //init animation view
        if (TextUtils.isEmpty(stepInfo.getAnimationFile()) || TextUtils.isEmpty(stepInfo.getImageFolder())) {
            mAnimView = null;
        } else {
            mAnimView.setAnimation(stepInfo.getAnimationFile());
            mAnimView.setImageAssetsFolder(stepInfo.getImageFolder());
            mAnimView.setRepeatCount(LottieDrawable.INFINITE);
            mAnimView.addAnimatorListener(new GuideAnimatorListener(this));
        }
        startGuideAnimation();
    }

    public static void launchUsageGuide(Context context) {
        TaskScheduler.schedule(new UsageGuideTask(context), 0, 300);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Routed through the delegate. The super call is in startActivityForResultImpl.
        GuideActivityDelegate.onStartActivityForResult(this, intent, requestCode);
    }

    /**
     * The delegate calls this to run the real framework call.
     */
    public final void startActivityForResultImpl(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onResume() {
        GuideActivityDelegate.onResume(this);
    }

    public final void onResumeImpl() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Zero enter and exit animations make leaving the screen show no transition.
        overridePendingTransition(0, 0);
    }

    private void startGuideAnimation() {
        mBottomView.setVisibility(View.VISIBLE);
        // The field is null when the step has no animation. The isAnimating check keeps a running
        // animation from being restarted.
        if (mAnimView != null && !mAnimView.isAnimating()){
            mAnimView.playAnimation();
        }
    }

}
