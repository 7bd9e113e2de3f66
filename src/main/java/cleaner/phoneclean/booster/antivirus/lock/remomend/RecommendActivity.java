/*
 * Hosts the app-lock recommendation screen. It inflates a RecommendView, hooks up its protect
 * listener, back button and status bar colour, marks the recommendation as shown and reports an
 * analytics event. onCreate, onResume and startActivityForResult hand off to RecommendHelper, and
 * the matching *Impl methods are the only places that call the superclass versions. exitForResult
 * opens PasswordActivityV2 under NEW_USER_SETTING, and a RESULT_OK for that code closes this
 * screen.
 */
package cleaner.phoneclean.booster.antivirus.lock.remomend;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cleaner.phoneclean.booster.antivirus.AnalyticsHub;
import cleaner.phoneclean.booster.antivirus.BaseMainActivity;
import cleaner.phoneclean.booster.antivirus.ConfigManager;
import cleaner.phoneclean.booster.antivirus.ProtectClickListener;
import cleaner.phoneclean.booster.antivirus.R;
import cleaner.phoneclean.booster.antivirus.RecommendHelper;
import cleaner.phoneclean.booster.antivirus.StatusBarHelper;
import cleaner.phoneclean.booster.antivirus.lock.psw.PasswordActivityV2;

/**
 * 智能锁-推荐加锁入口
 */
@SuppressLint("ModuleApiLint")
public class RecommendActivity extends BaseMainActivity {
    public static final int REQUEST_RECOMMEND = 2;
    /**
     * Request code for PasswordActivityV2. onActivityResult finishes this activity only when a
     * result for this code comes back as RESULT_OK.
     */
    public static final int NEW_USER_SETTING = 1001;

    public RecommendView mProtectView;
    public View mBackView;
    public TextView mTitleTextview;

    public String mLeaveWay;
    public int mLockedCount = -1;

    /**
     * Goes through this class's own startActivityForResult override, so this launch is also routed
     * via RecommendHelper rather than straight to the framework.
     */
    public final void exitForResult() {
        Intent intent = new Intent(this, PasswordActivityV2.class);
        startActivityForResult(intent, NEW_USER_SETTING);
    }

    public static void startRecommendActivity(Context context) {
        Intent intent = new Intent(context, RecommendActivity.class);
        // A non-Activity context, such as a service or application context, has no task to join,
        // so Android requires FLAG_ACTIVITY_NEW_TASK there.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    @NonNull
    public String getFeatureName() {
        return "RecommendActivity";
    }

    @Override
    public int getPrimaryColor() {
        // Same colour resource as getPrimaryDarkColor and the status bar colour set in
        // onCreateImpl.
        return R.color.lock_bg;
    }

    @Override
    public int getPrimaryDarkColor() {
        return R.color.lock_bg;
    }

    @Override
    public boolean isUseWhiteTheme() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // No super call here. The setup and super.onCreate are in onCreateImpl, and the
        // framework requires super.onCreate to run during this call.
        RecommendHelper.create(this, savedInstanceState);
    }

    public final void onCreateImpl(Bundle savedInstanceState) {
        // super.onCreate must come before setContentView, and setContentView must come before the
        // findViewById calls below, or those views come back null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend);

        // Marked as shown as soon as the screen is created, before any view setup.
        ConfigManager.setRecommendShown(true);

        mProtectView = findViewById(R.id.protect_view);
        mBackView = findViewById(R.id.title_back);
        mTitleTextview = findViewById(R.id.tv_title);

        mBackView.setBackground(getResources().getDrawable(R.drawable.lock_back_bg));
        mTitleTextview.setText(getResources().getString(R.string.app_lock));
        mTitleTextview.setTextColor(getResources().getColor(R.color.guide_background));

        mBackView.setOnClickListener(v -> finish());
        mProtectView.setProtectListener(new ProtectClickListener(this));
        StatusBarHelper.setStatusBarColor(this, false, getResources().getColor(R.color.lock_bg));

        AnalyticsHub.AnalyticsHolder.reportEvent("/AppLock/LockMain/LockBtn");
    }

    @Override
    public void onResume() {
        // As with onCreate, super.onResume is made only in onResumeImpl.
        RecommendHelper.resume(this);
    }

    public final void onResumeImpl() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Start Activity for result
     *
     * @param intent      The intent
     * @param requestCode The request code
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Every start-for-result passes through RecommendHelper, including the one in
        // exitForResult. startActivityForResultImpl is the path to the framework call.
        RecommendHelper.startForResult(this, intent, requestCode);
    }

    public final void startActivityForResultImpl(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed password setup leaves this screen open.
        if (resultCode == RESULT_OK && requestCode == NEW_USER_SETTING) {
            finish();
        }
    }
}
