/*
 * Shows a widget guide page whose only behaviour is its title and a back arrow. onCreate and the
 * other lifecycle overrides hand the activity to WidgetGuideDelegate. The Internal variants call
 * the superclass, and onCreateInternal inflates the layout and runs initView.
 */
package cleaner.phoneclean.booster.antivirus.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cleaner.phoneclean.booster.antivirus.BaseMainActivity;
import kotlin.jvm.internal.Intrinsics;
import cleaner.phoneclean.booster.antivirus.WidgetGuideDelegate;
import cleaner.phoneclean.booster.antivirus.GuideBackListener;
import cleaner.phoneclean.booster.antivirus.R;

@SuppressLint("ModuleApiLint")
public final class WidgetGuideActivity extends BaseMainActivity {
    public TextView mTitleTextview;
    public View mTitleView;
    public View mBackView;

    @Override
    public String getFeatureName() {
        return "WidgetGuideActivity";
    }

    public final void initView() {
        View view = this.findViewById(R.id.title_view);
        // Throws a NullPointerException naming the quoted expression if the layout lacks the id,
        // so the later null checks cannot fire after these lookups succeed.
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.title_view)");
        this.mTitleView = view;
        view = this.findViewById(R.id.title_back);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.title_back)");
        this.mBackView = view;
        view = this.findViewById(R.id.tv_title);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.tv_title)");
        this.mTitleTextview = (TextView)view;
        TextView titleTextview = this.mTitleTextview;
        // If Intrinsics.throwUninitializedPropertyAccessException returns, throw null raises NullPointerException. The string passed names the
        // field that was null.
        if (titleTextview == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTitleTextview");
            throw null;
        }

        titleTextview.setText(this.getString(R.string.widget_guide_title));
        view = this.mBackView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBackView");
            throw null;
        }
        // The back listener receives this activity, which it needs in order to act on the page.
        view.setOnClickListener(new GuideBackListener(this));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        WidgetGuideDelegate.onCreate(this, savedInstanceState);
    }

    public final void onCreateInternal(Bundle savedInstanceState) {
        // super.onCreate comes first, then the layout, because initView's lookups only find views
        // after setContentView.
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_widget_guide);
        this.initView();
    }

    @Override
    public void startActivityForResult(Intent intent , int requestCode) {
        WidgetGuideDelegate.onStartActivityForResult(this, intent, requestCode);
    }

    public final void startActivityForResultInternal(Intent intent , int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onResume() {
        WidgetGuideDelegate.onResume(this);
    }

    public final void onResumeInternal() {
        super.onResume();
    }
}
