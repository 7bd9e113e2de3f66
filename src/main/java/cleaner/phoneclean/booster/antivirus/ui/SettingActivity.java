/*
 * Runs a settings screen with a switch for a permanent toolbar, a temperature-unit row, a
 * notification-settings row and a back arrow. initView binds the views, initData fills in the
 * title and the stored unit, and setListener attaches listeners that each receive this activity.
 * onResumeInternal reconciles the switch with the notification permission, using
 * mGotoRequestPermission and isFirstResume. The lifecycle overrides pass through SettingDelegate,
 * and the Internal methods call the superclass.
 */
package cleaner.phoneclean.booster.antivirus.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cleaner.phoneclean.booster.antivirus.BaseMainActivity;
import kotlin.jvm.internal.DefaultConstructorMarker;
import cleaner.phoneclean.booster.antivirus.Prefs;
import cleaner.phoneclean.booster.antivirus.R;
import cleaner.phoneclean.booster.antivirus.SettingDelegate;
import cleaner.phoneclean.booster.antivirus.SwitchCheckListener;
import cleaner.phoneclean.booster.antivirus.TempUnitClickListener;
import cleaner.phoneclean.booster.antivirus.ToolbarSettings;
import cleaner.phoneclean.booster.antivirus.NotifyClickListener;
import cleaner.phoneclean.booster.antivirus.SettingBackListener;
import cleaner.phoneclean.booster.antivirus.PermissionUtils;
import cleaner.phoneclean.booster.antivirus.toolbar.ToolbarService;
import cleaner.phoneclean.booster.antivirus.NotificationAccessStore;
import cleaner.phoneclean.booster.antivirus.view.SwitchButton;

@SuppressLint("ModuleApiLint")
public final class SettingActivity extends BaseMainActivity {

    @Override
    public String getFeatureName() {
        return "SettingActivity";
    }

    public ImageView titleBack;

    public TextView tvTitle;

    public TextView tvTempUnit;

    public View titleView;

    public SwitchButton switchBtn;

    public FrameLayout flTempUnit;

    public FrameLayout flNotifySetting;

    public static final SettingLauncher Companion = new SettingLauncher(null);

    private void initView() {
        this.switchBtn = findViewById(R.id.switch_btn);
        this.flTempUnit = findViewById(R.id.fl_temp_unit);
        this.tvTempUnit = findViewById(R.id.tv_temp_unit);
        this.flNotifySetting = findViewById(R.id.fl_notify_setting);
        this.titleView = findViewById(R.id.title_view);
        // The back arrow and title are looked up inside titleView, not the whole window. Both stay
        // null when title_view is absent.
        this.titleBack =  this.titleView != null ?  this.titleView.findViewById(R.id.title_back) : null;
        this.tvTitle = this.titleView != null ? this.titleView.findViewById(R.id.tv_title) : null;
    }

    private void initData() {
        TextView tvTitle = this.tvTitle;
        if (tvTitle != null) {
            tvTitle.setText(this.getString(R.string.string_setting));
        }
        TextView tvTempUnit = this.tvTempUnit;
        if (tvTempUnit != null) {
            // Reads the stored unit under "key_unit" and shows "°C" when nothing is stored.
            tvTempUnit.setText(Prefs.getPrefString("key_unit", "°C"));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        SettingDelegate.onCreate(this, savedInstanceState);
    }

    public final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initView();
        initData();
        // setListener runs last, because every listener attaches to a view that initView found. A
        // view that was not found simply gets no listener.
        setListener();

    }

    @Override
    public void startActivityForResult(Intent intent , int requestCode) {
        SettingDelegate.onStartActivityForResult(this, intent, requestCode);
    }

    public final void startActivityForResultInternal(Intent intent , int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    private void setListener() {
        SwitchButton switchBtn = this.switchBtn;
        if (switchBtn != null) {
            // The listener receives the activity, so it can set mGotoRequestPermission and call
            // showPermanentToolbar.
            switchBtn.setOnCheckedChangeListener(new SwitchCheckListener(this));
        }

        FrameLayout flTempUnit = this.flTempUnit;
        if (flTempUnit != null) {
            flTempUnit.setOnClickListener(new TempUnitClickListener(this));
        }

        FrameLayout flNotifySetting = this.flNotifySetting;
        if (flNotifySetting != null) {
            flNotifySetting.setOnClickListener(new NotifyClickListener(this));
        }

        ImageView titleBack = this.titleBack;
        if (titleBack != null) {
            titleBack.setOnClickListener(new SettingBackListener(this));
        }

    }

    /**
     * Set when the switch asks for the permission and cleared by the next resume: granted, the
     * toolbar starts; refused, the switch goes off.
     */
    public boolean mGotoRequestPermission;

    /**
     * Stays true until the first resume that is not a return from a permission request, so the
     * switch is set from stored state only once.
     */
    public boolean isFirstResume = true;

    @Override
    public void onResume() {
        SettingDelegate.onResume(this);
    }

    public final void onResumeInternal() {
        super.onResume();
        // The branches are tried in order. Returning with the flag set and the permission granted
        // records the grant, starts the toolbar if it is enabled, and syncs the switch. Returning
        // with the flag set but no grant turns the switch off. Otherwise, only the first resume
        // sets the switch, and later plain resumes leave it as it is.
        if (this.mGotoRequestPermission && PermissionUtils.isNotificationEnabled(this)) {
            this.mGotoRequestPermission = false;
            NotificationAccessStore.setAccessGranted(true);
            // The toolbar starts only if it is still enabled in ToolbarSettings, so a grant alone
            // does not start it.
            if (ToolbarSettings.isEnabled()) {
                this.showPermanentToolbar();
            }
            SwitchButton switchBtn = this.switchBtn;
            if (switchBtn != null) {
                switchBtn.setChecked(ToolbarSettings.isEnabled());
            }
        } else if (this.mGotoRequestPermission) {
            // Back without the grant: the switch's listener stores it off.
            this.mGotoRequestPermission = false;
            this.switchBtn.setChecked(false);
        } else if (this.isFirstResume) {
            SwitchButton switchBtn = this.switchBtn;
            if (switchBtn != null) {
                // Shown on only with the permission, so opening the screen never asks for it.
                switchBtn.setChecked(ToolbarSettings.isEnabled() && PermissionUtils.isNotificationEnabled(this));
            }
            this.isFirstResume = false;
        }
    }

    /**
     * Starts ToolbarService as a foreground service, then asks its shared controller to show the
     * toolbar for this activity. Either step throwing stops the rest, and the user sees nothing.
     */
    public final void showPermanentToolbar() {
        try {
            ContextCompat.startForegroundService(this, new Intent(this, ToolbarService.class));
            ToolbarService.controller.show(this);
        } catch (Throwable e) {
            // Failures to start the toolbar are ignored.
        }

    }

    public static final class SettingLauncher {
        public SettingLauncher() {
        }

        public SettingLauncher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Same launch rule as the other screens: a non-Activity context adds
         * FLAG_ACTIVITY_NEW_TASK, and a null context starts nothing.
         */
        public final void start(Context context) {
            Intent intent = new Intent(context, SettingActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            if (context != null) {
                context.startActivity(intent);
            }

        }

    }
}
