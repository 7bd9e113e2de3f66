package cleaner.phoneclean.booster.antivirus.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import cleaner.phoneclean.booster.antivirus.LifecycleDelegate;
import cleaner.phoneclean.booster.antivirus.ScanPageCallback;
import cleaner.phoneclean.booster.antivirus.DataLoader;

import com.talnero.base.activity.BaseTitleActivity;

@SuppressLint("ModuleApiLint")
public final class ScanPageActivity extends BaseTitleActivity {

    @Override
    public String getFeatureId() {
        return "ScanPage";
    }

    public TextView tvScanDesc;

    public View mTitleBar;

    public static final ScanPageLauncher Companion = new ScanPageLauncher(null);
    /**
     * Launcher for this screen. start builds an explicit intent and starts it only when context is
     * non-null.
     */
    public static final class ScanPageLauncher {
        public ScanPageLauncher() {
        }

        /**
         * The DefaultConstructorMarker argument is ignored. It only selects this overload, which forwards to the
         * no-argument constructor.
         */
        public ScanPageLauncher(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(Context context) {
            Intent intent = new Intent(context, ScanPageActivity.class);
            // The flag is added only when context is not an Activity.
            if (!(context instanceof Activity)) {
                intent.addFlags(268435456);
            }

            if (context != null) {
                context.startActivity(intent);
            }
        }


    }

    private void initView() {
        this.tvScanDesc = (TextView)findViewById(2131364072);
        mTitleBar = findViewById(2131362414);
        // Views are null-checked, so a layout lacking these ids leaves them unstyled instead of
        // failing.
        View mTitleBar = this.mTitleBar;
        if (mTitleBar != null) {
            mTitleBar.setBackgroundColor(this.getResources().getColor(2131099800));
        }
    }

    private void initData() {
        TextView tvScanDesc = this.tvScanDesc;
        if (tvScanDesc != null) {
            tvScanDesc.setText(this.getString(2131888099));
        }
        this.setTitleText(this.getString(2131888078));
        // A new loader runs on every creation. Its results come back through a ScanCallback that
        // is given this activity.
        DataLoader dataLoader = new DataLoader();
        dataLoader.setCallback(new ScanPageCallback(this));
        dataLoader.load();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate is not called here. In this class it runs only from onCreateInternal.
        LifecycleDelegate.onCreate(this, savedInstanceState);
    }

    public final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initView, or its lookups find nothing. initData then
        // uses the views found there.
        setContentView(2131558457);
        initView();
        initData();
        // The right button is hidden, which matches the empty onRightButtonClick.
        Button rightButton = this.getRightButton();
        Intrinsics.checkNotNullExpressionValue(rightButton, "rightButton");
        rightButton.setVisibility(View.GONE);
    }

    @Override
    public void startActivityForResult(Intent intent , int requestCode) {
        // Routed through the delegate. The platform call happens only in
        // startActivityForResultInternal.
        LifecycleDelegate.onStartActivityForResult(this, intent, requestCode);
    }

    public final void startActivityForResultInternal(Intent intent , int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onResume() {
        LifecycleDelegate.onResume(this);
    }

    public final void onResumeInternal() {
        super.onResume();
    }

    @Override
    public int getPrimaryDarkColor() {
        // This returns the color resource id, while navColor resolves the same resource to a color
        // value.
        return 2131099800;
    }

    @Override
    public int navColor() {
        return getResources().getColor(2131099800);
    }

    @Override
    public void onLeftButtonClick() {
        finish();
    }

    @Override
    public void onRightButtonClick() {
    }
}
