/*
 * Builds a scan page with a recoloured title bar, a description line and a title, then starts a
 * DataLoader whose ScanPageCallback holds this activity. The onCreate, startActivityForResult and
 * onResume overrides hand the activity to LifecycleDelegate and never call super themselves. The
 * matching Internal methods are the ones that reach the superclass, and onCreateInternal also
 * builds the screen. The Companion launcher opens the page from any Context.
 */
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
import cleaner.phoneclean.booster.antivirus.R;

import com.talnero.base.activity.BaseTitleActivity;

@SuppressLint("ModuleApiLint")
public final class ScanPageActivity extends BaseTitleActivity {

    @Override
    public String getFeatureId() {
        return "ScanPage";
    }

    public TextView tvScanDesc;

    public View mTitleBar;

    /**
     * Built with a null marker, which picks the overload that forwards to the no-argument
     * constructor.
     */
    public static final ScanPageLauncher Companion = new ScanPageLauncher(null);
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
            // A Context that is not an Activity, such as an application or service context, has no
            // task to join, so the intent is started in a new task.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            if (context != null) {
                context.startActivity(intent);
            }
        }


    }

    private void initView() {
        this.tvScanDesc = findViewById(R.id.tv_scan_desc);
        mTitleBar = findViewById(R.id.common_titlebar);
        // This local copy shadows the field. The null check covers a layout without
        // common_titlebar, where findViewById returns null.
        View mTitleBar = this.mTitleBar;
        if (mTitleBar != null) {
            // The bar uses the same colour resource that getPrimaryDarkColor and navColor return.
            mTitleBar.setBackgroundColor(this.getResources().getColor(R.color.permission_highlight));
        }
    }

    private void initData() {
        TextView tvScanDesc = this.tvScanDesc;
        if (tvScanDesc != null) {
            tvScanDesc.setText(this.getString(R.string.scan_page_desc));
        }
        this.setTitleText(this.getString(R.string.scan_page_title));
        DataLoader dataLoader = new DataLoader();
        // The callback gets this activity so that it can reach the page when loading finishes.
        dataLoader.setCallback(new ScanPageCallback(this));
        dataLoader.load();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LifecycleDelegate.onCreate(this, savedInstanceState);
    }

    /**
     * super.onCreate runs first, and setContentView must run before initView, because findViewById
     * only sees the inflated layout. initData depends on tvScanDesc, which initView sets.
     */
    public final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_page);
        initView();
        initData();
        Button rightButton = this.getRightButton();
        // If getRightButton returns null, this throws a NullPointerException naming "rightButton"
        // before the button is hidden.
        Intrinsics.checkNotNullExpressionValue(rightButton, "rightButton");
        rightButton.setVisibility(View.GONE);
    }

    @Override
    public void startActivityForResult(Intent intent , int requestCode) {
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
        // Returns the resource id, whereas navColor resolves the same resource to a colour value.
        return R.color.permission_highlight;
    }

    @Override
    public int navColor() {
        return getResources().getColor(R.color.permission_highlight);
    }

    @Override
    public void onLeftButtonClick() {
        // The left title button closes the page. The right button has no action and is hidden in
        // onCreateInternal.
        finish();
    }

    @Override
    public void onRightButtonClick() {
    }
}
