/*
 * Shows which app-lock unlock methods are set up and lets the user pick one of three relock modes.
 * initData re-reads PasswordData on every resume, so changes made in LockResetActivity appear when
 * the user returns. In onClick, taps on rows and labels open LockResetActivity to change or set a
 * PIN, pattern or question, and taps on the lock-mode icons save the mode through ConfigManager
 * and changeLockSetting. Lifecycle overrides go through AppLockSettingDelegate. initView must run
 * before setListener and initData, which use the fields it fills.
 */
package cleaner.phoneclean.booster.antivirus.lock.setting;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cleaner.phoneclean.booster.antivirus.R;
import cleaner.phoneclean.booster.antivirus.AppLockSettingDelegate;
import cleaner.phoneclean.booster.antivirus.ConfigManager;
import cleaner.phoneclean.booster.antivirus.DialogStyle;
import cleaner.phoneclean.booster.antivirus.DialogBuilderFactory;
import cleaner.phoneclean.booster.antivirus.RouteBuilder;
import cleaner.phoneclean.booster.antivirus.DialogBuilder;
import cleaner.phoneclean.booster.antivirus.RouteNavigator;
import cleaner.phoneclean.booster.antivirus.lock.security.LockResetActivity;
import cleaner.phoneclean.booster.antivirus.lock.widget.PasswordData;
import cleaner.phoneclean.booster.antivirus.safebox.utils.SafeEnterType;
import cleaner.phoneclean.booster.antivirus.view.SwitchButton;
import cleaner.phoneclean.booster.antivirus.GestureSwitchListener;
import cleaner.phoneclean.booster.antivirus.FingerSwitchListener;
import cleaner.phoneclean.booster.antivirus.ConfirmCancelListener;
import cleaner.phoneclean.booster.antivirus.ConfirmOkListener;

import com.talnero.base.activity.BaseTitleActivity;
import com.talnero.widget.dialog.confirm.ConfirmDialogFragment;

import java.util.LinkedHashMap;

@SuppressLint({"ModuleApiLint"})
public class AppLockSettingActivity extends BaseTitleActivity implements View.OnClickListener {
    public ImageView lockExitSetting;
    public ImageView lockExitTimeSetting;
    public ImageView lockScreenSetting;
    // initData caches these from PasswordData: whether a pattern is set (isGraphEnable) and
    // whether a PIN is set (isDigitalEnable).
    public boolean isGraphEnable;
    public boolean isDigitalEnable;
    public FrameLayout flChangePattern;
    public FrameLayout flChangeDigital;
    public FrameLayout flQa;
    public TextView tvGraphUnlock;
    public TextView tvDigitalUnlock;
    public TextView tvFingerUnlock;
    public SwitchButton gestureSwitchBtn;
    public SwitchButton fingerSwitchBtn;
    public TextView mPinLockTextView;
    public TextView mPatternLockTextView;
    public TextView mQaTextView;
    public View mTitleBar;

    // Keeps the three icons and the three PasswordData flags in step. onClick always passes
    // exactly one true, so only one icon is selected. initData passes the stored flags back in,
    // which rewrites the same values.
    private void changeLockSetting(boolean onArmLock, boolean onExitLock, boolean onScreenLock){
        lockExitSetting.setSelected(onArmLock);
        lockExitTimeSetting.setSelected(onExitLock);
        lockScreenSetting.setSelected(onScreenLock);
        PasswordData.setLockOnExit(onArmLock);
        PasswordData.setLockOnExitTime(onExitLock);
        PasswordData.setLockOnScreen(onScreenLock);
    }

    // The state of each unlock method drives two opposite controls. For example, with a pattern
    // set and no PIN, tvGraphUnlock shows arm_out, is disabled and has no arrow, and
    // flChangePattern is enabled with a white label. tvDigitalUnlock stays enabled with a right
    // arrow, flChangeDigital is disabled and the PIN label uses white_50. A disabled view ignores
    // taps, so each method offers either its change row or its set-up label, never both.
    private void initData() {
        this.isGraphEnable = PasswordData.hasPatternPassword();
        this.isDigitalEnable = PasswordData.hasPinPassword();
        boolean isQAEnable = PasswordData.isQuestionEnabled();
        this.gestureSwitchBtn.setChecked(PasswordData.isGestureEnabled());
        initFingerStatus();
        this.tvGraphUnlock.setText(this.isGraphEnable ? getString(R.string.arm_out) :
                getString(R.string.arm_on));
        this.tvDigitalUnlock.setText(this.isDigitalEnable ?
                getString(R.string.arm_out) : getString(R.string.arm_on));
        this.tvGraphUnlock.setEnabled(!this.isGraphEnable);
        this.tvDigitalUnlock.setEnabled(!this.isDigitalEnable);
        this.flChangePattern.setEnabled(this.isGraphEnable);
        this.flChangeDigital.setEnabled(this.isDigitalEnable);
        this.flQa.setEnabled(isQAEnable);

        if (isDigitalEnable) {
            mPinLockTextView.setTextColor(getResources().getColor(R.color.gr_color_white));
        }else {
            mPinLockTextView.setTextColor(getResources().getColor(R.color.gr_color_white_50));
        }

        if (this.isGraphEnable) {
            mPatternLockTextView.setTextColor(getResources().getColor(R.color.gr_color_white));
        }else {
            mPatternLockTextView.setTextColor(getResources().getColor(R.color.gr_color_white_50));
        }
        if (isQAEnable) {
            mQaTextView.setTextColor(getResources().getColor(R.color.gr_color_white));
        }else {
            mQaTextView.setTextColor(getResources().getColor(R.color.gr_color_white_50));
        }
        // Re-applies the stored lock-mode flags so the icons match PasswordData after each resume.
        changeLockSetting(PasswordData.isLockOnExit(),PasswordData.isLockOnExitTime(),PasswordData.isLockOnScreen());

        if (isGraphEnable) {
            this.tvGraphUnlock.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        } else {
            Drawable arrow = ContextCompat.getDrawable(this,R.drawable.ic_arraw_right);
            this.tvGraphUnlock.setCompoundDrawablesWithIntrinsicBounds(null, null,arrow,null);
        }

        if (isDigitalEnable) {
            this.tvDigitalUnlock.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        } else {
            Drawable arrow = ContextCompat.getDrawable(this,R.drawable.ic_arraw_right);
            this.tvDigitalUnlock.setCompoundDrawablesWithIntrinsicBounds(null,null,arrow,null);
        }
    }

    // Reads isFingerprintEnabled once for the switch and again for the label, so both show the
    // value stored at call time.
    public final void initFingerStatus() {
        this.fingerSwitchBtn.setChecked(PasswordData.isFingerprintEnabled());
        this.tvFingerUnlock.setText(getString(PasswordData.isFingerprintEnabled() ? R.string.arm_out : R.string.arm_on));
    }

    // Fills every view field the other methods use. It paints the title bar in E9_v2, the same
    // colour getPrimaryDarkColor and navColor return, and hides the right title button, whose
    // click handler does nothing.
    private void initView() {
        this.tvGraphUnlock = (TextView) findViewById(R.id.tv_graph_unlock);
        this.tvDigitalUnlock = (TextView) findViewById(R.id.tv_digital_unlock);
        this.tvFingerUnlock = (TextView) findViewById(R.id.tv_finger_unlock);
        this.gestureSwitchBtn = (SwitchButton) findViewById(R.id.gesture_switch_btn);
        this.fingerSwitchBtn = (SwitchButton) findViewById(R.id.finger_switch_btn);
        lockExitSetting = (ImageView) findViewById(R.id.lock_exit_setting);
        lockExitTimeSetting = (ImageView) findViewById(R.id.lock_exit_time_setting);
        lockScreenSetting = (ImageView) findViewById(R.id.lock_screen_setting);
        this.flChangePattern = (FrameLayout) findViewById(R.id.fl_change_pattern);
        this.flChangeDigital = (FrameLayout) findViewById(R.id.fl_change_digital);
        mPinLockTextView = (TextView) findViewById(R.id.tv_pin_rebuild);
        mPatternLockTextView = (TextView) findViewById(R.id.tv_lockset);
        mQaTextView = (TextView) findViewById(R.id.tv_qa_rebuild);
        this.flQa = (FrameLayout) findViewById(R.id.fl_qa);

        mTitleBar = findViewById(R.id.main_title_bar);
        mTitleBar.setBackgroundColor(getResources().getColor(R.color.gr_color_E9_v2));
        getRightButton().setVisibility(View.GONE);
    }

    @Override
    public int getPrimaryDarkColor() {
        return R.color.gr_color_E9_v2;
    }

    // Runs super.onCreate, which the onCreate override leaves to AppLockSettingDelegate. No data
    // is loaded here; the first load happens in onResumeInternal after super.onResume.
    public final void onCreateInternal(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_applock_setting);
        setTitleText(this.getString(R.string.titile_setting));
        initView();
        setListener();
    }

    @Override
    public void onResume() {
        AppLockSettingDelegate.onResume(this);
    }
    public final void onResumeInternal() {
        super.onResume();
        initData();
    }

    // The rows, labels and lock icons all share this activity's onClick. The two switches get
    // their own listener objects built around this activity.
    private void setListener() {
        this.flChangePattern.setOnClickListener(this);
        this.flChangeDigital.setOnClickListener(this);
        this.flQa.setOnClickListener(this);
        this.tvGraphUnlock.setOnClickListener(this);
        this.tvDigitalUnlock.setOnClickListener(this);
        this.lockExitSetting.setOnClickListener(this);
        this.lockExitTimeSetting.setOnClickListener(this);
        this.lockScreenSetting.setOnClickListener(this);
        this.gestureSwitchBtn.setOnCheckedChangeListener(new GestureSwitchListener(this));
        this.fingerSwitchBtn.setOnCheckedChangeListener(new FingerSwitchListener(this));
    }

    // Builds a confirm dialog offering to turn on fingerprint unlock, with ok and cancel routed to
    // listener objects holding this activity. The cast below needs DialogBuilderFactory.create to
    // return a ConfirmDialogFragment.Builder, or a ClassCastException is thrown. The dialog is
    // shown under the tag OpenFingerprintSettingDlg with the route /AppLock/Finger.
    public final void showOpenFingerprintDialog() {
        DialogBuilder builder = DialogBuilderFactory.create();
        DialogStyle dialogStyle = new DialogStyle();
        dialogStyle.setColorRes(R.color.common_G12);
        builder.setStyle(dialogStyle);
        builder.setTitle(getResources().getString(R.string.enable_finger_lock));
        builder.setMessage(getResources().getString(R.string.enable_finger_lock_desc));
        builder.setOkButton(getResources().getString(R.string.enable_finger_lock_ok));
        builder.setOnOkListener(new ConfirmOkListener(this));
        builder.setOnCancelListener(new ConfirmCancelListener(this));
        ((ConfirmDialogFragment.Builder) builder).show(this, "OpenFingerprintSettingDlg", "/AppLock/Finger");
    }

    @Override
    public void onLeftButtonClick() {
        this.finish();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, AppLockSettingActivity.class);
        // startActivity requires FLAG_ACTIVITY_NEW_TASK when the caller
        // is not an Activity, for example an application or service context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // Reports a click on /AppLock/Setting followed by the portal segment. The LinkedHashMap keeps
    // status ahead of enter_way. status is sent as the text true or false, and enter_way comes
    // from the stored enter type.
    public final void statsClickSwitch(boolean checked, String portal) {
        RouteBuilder routeBuilder = RouteBuilder.create().addPath("/AppLock/Setting");
        routeBuilder.addPath(portal);
        String path = routeBuilder.build();
        LinkedHashMap<String, String> hashMap = new LinkedHashMap<>();
        hashMap.put("status", checked ? "true" : "false");
        hashMap.put("enter_way", PasswordData.getEnterType().getValue());
        RouteNavigator.reportClick(path, null, hashMap);
    }

    @Override
    public void onClick(View view) {
        // The PIN and pattern rows open the change flow (purpose 1) with the portal safebox_home_.
        // The two labels open the set-up flow (purpose 5) with safebox_home_set. Both pass the
        // SafeEnterType value as lock_mode. These cases return at once, while the lock-mode cases
        // break and do nothing more after the switch.
        switch (view.getId()) {
            case R.id.fl_change_digital:
                LockResetActivity.launchForModifyPassword(this, SafeEnterType.PIN.getValue(),"safebox_home_");
                return;
            case R.id.fl_change_pattern:
                LockResetActivity.launchForModifyPassword(this, SafeEnterType.PATTERN.getValue(),"safebox_home_");
                return;
            case R.id.fl_qa:
                LockResetActivity.launchForModifyQuestion(this,"safebox_home_");
                return;
            case R.id.tv_digital_unlock:
                LockResetActivity.launchForPassword(this, SafeEnterType.PIN.getValue(),"safebox_home_set");
                return;
            case R.id.tv_graph_unlock:
                LockResetActivity.launchForPassword(this, SafeEnterType.PATTERN.getValue(),"safebox_home_set");
                return;
            case R.id.lock_exit_setting:
                // Each icon maps to a ConfigManager lock mode: exit is 2, exit-time is 1 and
                // screen is 0. The same click then selects only that icon and saves its flag.
                ConfigManager.setLockMode(2);
                changeLockSetting(true,false,false);
                break;
            case R.id.lock_exit_time_setting:
                ConfigManager.setLockMode(1);
                changeLockSetting(false,true,false);
                break;

            case R.id.lock_screen_setting:
                ConfigManager.setLockMode(0);
                changeLockSetting(false,false,true);
                break;
            default:
                return;
        }

    }

    private void statsShowSwitch(boolean showOnLock, String portal) {
        RouteBuilder routeBuilder = RouteBuilder.create().addPath("/SafeBox/Setting");
        routeBuilder.addPath(portal);
        String path = routeBuilder.build();
        LinkedHashMap<String, String> hashMap = new LinkedHashMap<>();
        hashMap.put("status", showOnLock ? "true" : "false");
        hashMap.put("enter_way", PasswordData.getEnterType().getValue());
        RouteNavigator.reportShow(path, null, hashMap);
    }

    @Override
    public void onRightButtonClick() {
    }
    @Override
    public int navColor() {
        // Matches the title bar background and getPrimaryDarkColor.
        return getResources().getColor(R.color.gr_color_E9_v2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppLockSettingDelegate.onCreate(this, savedInstanceState);
    }


    @Override
    public String getFeatureId() {
        return "AppLockSettingActivity";
    }

    @Override
    public boolean isUseWhiteTheme() {
        return true;
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        AppLockSettingDelegate.startActivityForResult(this, intent, requestCode);
    }

    // Reaches the superclass method, which the override above leaves to AppLockSettingDelegate.
    public final void startActivityForResultInternal(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }
}
