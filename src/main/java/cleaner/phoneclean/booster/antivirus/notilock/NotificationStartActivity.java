/*
 * Onboarding screen that asks for notification listener access before the notification lock
 * feature can be used. Returning users who have already granted access are forwarded straight to
 * NotificationLockListActivity from onCreateImpl. Everyone else sees a looping Lottie animation
 * and an enable button. Each resume checks access again and, once it is granted, moves on to
 * NotificationSettingActivity and closes this screen. Lifecycle calls pass through
 * StartActivityDelegate, which invokes the *Impl methods.
 */
package cleaner.phoneclean.booster.antivirus.notilock;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cleaner.phoneclean.booster.antivirus.AnalyticsHub;
import cleaner.phoneclean.booster.antivirus.BaseMainActivity;
import cleaner.phoneclean.booster.antivirus.ConfigManager;
import cleaner.phoneclean.booster.antivirus.EnablePermissionClickListener;
import cleaner.phoneclean.booster.antivirus.NotificationAccessChecker;
import cleaner.phoneclean.booster.antivirus.R;
import cleaner.phoneclean.booster.antivirus.StartActivityDelegate;
import cleaner.phoneclean.booster.antivirus.StatusBarHelper;
import cleaner.phoneclean.booster.antivirus.notilock.locklist.NotificationLockListActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

@SuppressLint("ModuleApiLint")
public class NotificationStartActivity extends BaseMainActivity {

    public View mTitleView;
    public ImageView mBackView;
    public TextView mTitleTextview;
    public View mEnablePermissionView;
    public LottieAnimationView mLottieView;

    private void initView() {
        mTitleView = findViewById(R.id.layout_main_head);
        // The header, back icon and title colours are set in code so they match the notification
        // colour that is also applied to the status bar.
        mTitleView.setBackgroundColor(getResources().getColor(R.color.colorPrimaryNotification));
        mBackView = findViewById(R.id.layout_back);
        mBackView.setBackground(getResources().getDrawable(R.drawable.icon_back_black));
        mTitleTextview = findViewById(R.id.tv_title);
        mTitleTextview.setText(R.string.app_card_title);
        mTitleTextview.setTextColor(getResources().getColor(R.color.res_main_text_color));
        mEnablePermissionView = findViewById(R.id.btn_enable);
        mLottieView = findViewById(R.id.lav_icon);
        // The animation repeats until it is cancelled in onDestroy.
        mLottieView.setRepeatCount(LottieDrawable.INFINITE);
        mBackView.setOnClickListener(view -> finish());
        mEnablePermissionView.setOnClickListener(new EnablePermissionClickListener(this));
        // Both the image layers and the animation data are read from the app's assets under the
        // notify folder.
        mLottieView.setImageAssetsFolder("notify/images");
        mLottieView.setAnimation("notify/data.json");
        mLottieView.playAnimation();
    }

    public final void onCreateImpl(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both conditions must hold to skip this page. A new user still sees it even with access
        // granted, and a returning user without access must grant it here.
        if (!ConfigManager.isNewUser() && NotificationAccessChecker.isNotificationListenerEnabled(this)) {
            NotificationLockListActivity.start(this);
            // Calling finish inside onCreate makes the framework go straight to onDestroy, so
            // onResumeImpl does not run. The return also skips layout setup, which leaves the view
            // fields null.
            finish();
            return;
        }
        setContentView(R.layout.activity_notification);
        initView();
        StatusBarHelper.setStatusBarColor(this, false, getResources().getColor(R.color.colorPrimaryNotification));
        AnalyticsHub.AnalyticsHolder.reportEvent("/Notification/OpenPage/OpenFront");
    }

    @Override
    public int getPrimaryDarkColor() {
        // Returns a colour resource id, the same one this class uses for the header and the status
        // bar.
        return R.color.colorPrimaryNotification;
    }

    public final void onResumeImpl() {
        super.onResume();
        // This also covers a new user who already has access: onCreateImpl shows the page, then
        // this first resume forwards to the settings screen.
        if (NotificationAccessChecker.isNotificationListenerEnabled(NotificationStartActivity.this)) {
            startNotificationSetting();
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, NotificationStartActivity.class);
        // Without an Activity context, starting the screen needs a new task, as it does in
        // NotificationSettingActivity.start.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public final void startNotificationSetting() {
        Intent intent = new Intent(NotificationStartActivity.this, NotificationSettingActivity.class);
        startActivity(intent);
        // Finishing keeps this page out of the back stack, so pressing back on the settings screen
        // does not return here.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try{
            // mLottieView is still null when onCreateImpl forwarded early, which this check allows
            // for. Cancelling stops the infinite loop. Any exception raised while stopping it is
            // only printed and does not interrupt teardown.
            if (mLottieView != null && mLottieView.isAnimating()) {
                mLottieView.cancelAnimation();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    public final void startActivityForResultImpl(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    @NonNull
    @Override
    public String getFeatureName() {
        return "NotificationStartActivity";
    }

    // Lifecycle calls are routed through the delegate, which invokes the *Impl methods
    @Override
    public void onCreate(Bundle savedInstanceState) {
        StartActivityDelegate.onCreate(this, savedInstanceState);
    }

    @Override
    public void onResume() {
        StartActivityDelegate.onResume(this);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        StartActivityDelegate.startActivityForResult(this, intent, requestCode);
    }
}
