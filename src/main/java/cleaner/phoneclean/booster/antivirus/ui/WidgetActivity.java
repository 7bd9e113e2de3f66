/*
 * Shows the home-screen widget catalogue, with add buttons for 4x4, 4x2 and 4x1 widgets and a
 * battery 4x1 widget, plus a back arrow and a learn-more link. initView binds and labels the
 * views, then initListener gives each clickable view a listener that holds this activity.
 * addWidget asks the launcher to pin a provider and schedules a WidgetCheckTask. isWidgetExist
 * tells the user when a provider is already placed. mIsClickAdd is set by addWidget and cleared in
 * onPause, and the lifecycle overrides pass through WidgetDelegate.
 */
package cleaner.phoneclean.booster.antivirus.ui;

import android.annotation.SuppressLint;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import cleaner.phoneclean.booster.antivirus.BaseMainActivity;
import kotlin.jvm.internal.Intrinsics;
import cleaner.phoneclean.booster.antivirus.WidgetDelegate;
import cleaner.phoneclean.booster.antivirus.WidgetCheckTask;
import cleaner.phoneclean.booster.antivirus.WidgetBackListener;
import cleaner.phoneclean.booster.antivirus.AddWidget4x2Listener;
import cleaner.phoneclean.booster.antivirus.AddWidget4x1Listener;
import cleaner.phoneclean.booster.antivirus.AddWidget4x4Listener;
import cleaner.phoneclean.booster.antivirus.AddBatteryWidgetListener;
import cleaner.phoneclean.booster.antivirus.LearnMoreListener;
import cleaner.phoneclean.booster.antivirus.WidgetChecker;
import cleaner.phoneclean.booster.antivirus.R;

@SuppressLint("ModuleApiLint")
public final class WidgetActivity extends BaseMainActivity {
    public TextView mTitleTextview;
    public View mTitleView;
    public View mBackView;
    public NestedScrollView mRootView;
    public TextView mWidgetType4x4;
    public TextView mWidgetType4x2;
    public TextView mWidgetType4x1;
    public TextView mWidgetBatteryType4x1;
    public View mLearnMoreView;
    public View mAddWidget4x2;
    public View mAddWidget4x1;
    public View mAddWidget4x4;
    public View mAddBatteryWidget4x1;
    /**
     * True from an addWidget call on API 26 or later until the next onPause.
     */
    public boolean mIsClickAdd;

    @Override
    public String getFeatureName() {
        return "WidgetActivity";
    }

    public final void initView() {
        View view = this.findViewById(R.id.add_widget_4x4);
        // checkNotNullExpressionValue throws a NullPointerException carrying the quoted expression
        // when the layout lacks the id. So every field is non-null once initView finishes, and the
        // later null checks only fire if initView was skipped.
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.add_widget_4x4)");
        this.mAddWidget4x4 = view;
        view = this.findViewById(R.id.add_widget_4x2);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.add_widget_4x2)");
        this.mAddWidget4x2 = view;
        view = this.findViewById(R.id.add_widget_4x1);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.add_widget_4x1)");
        this.mAddWidget4x1 = view;
        view = this.findViewById(R.id.add_widget_battery_4x1);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.add_widget_battery_4x1)");
        this.mAddBatteryWidget4x1 = view;
        view = this.findViewById(R.id.title_view);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.title_view)");
        this.mTitleView = view;
        view = this.findViewById(R.id.title_back);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.title_back)");
        this.mBackView = view;
        view = this.findViewById(R.id.tv_title);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.tv_title)");
        this.mTitleTextview = (TextView)view;
        view = this.findViewById(R.id.learn_more);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.learn_more)");
        this.mLearnMoreView = view;
        view = this.findViewById(R.id.widget_type_4x4);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.widget_type_4x4)");
        this.mWidgetType4x4 = (TextView)view;
        view = this.findViewById(R.id.widget_type_4x2);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.widget_type_4x2)");
        this.mWidgetType4x2 = (TextView)view;
        view = this.findViewById(R.id.widget_type_4x1);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.widget_type_4x1)");
        this.mWidgetType4x1 = (TextView)view;
        view = this.findViewById(R.id.widget_type_battery_4x1);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.widget_type_battery_4x1)");
        this.mWidgetBatteryType4x1 = (TextView)view;
        view = this.findViewById(R.id.root_view);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.root_view)");
        this.mRootView = (NestedScrollView)view;
        TextView textView = this.mTitleTextview;
        // If Intrinsics.throwUninitializedPropertyAccessException returns, throw null raises NullPointerException. The string passed is the name
        // of the field that was null.
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTitleTextview");
            throw null;
        }
        textView.setText(this.getString(R.string.widget_title));
        textView = this.mWidgetType4x4;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mWidgetType4x4");
            throw null;
        }
        // Each label is a size prefix plus the shared widget_name string, for example "4x4 "
        // followed by that text.
        textView.setText("4x4 " + this.getString(R.string.widget_name));
        textView = this.mWidgetType4x2;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mWidgetType4x2");
            throw null;
        }
        textView.setText("4x2 " + this.getString(R.string.widget_name));
        textView = this.mWidgetType4x1;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mWidgetType4x1");
            throw null;
        }
        textView.setText("4x1 " + this.getString(R.string.widget_name));
        textView = this.mWidgetBatteryType4x1;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mWidgetBatteryType4x1");
            throw null;
        }
        // The battery row gets exactly the same text as the plain 4x1 row.
        textView.setText("4x1 " + this.getString(R.string.widget_name));
    }

    /**
     * Must run after initView. Run earlier, the first check throws for "mBackView".
     */
    private void initListener() {
        View view = this.mBackView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBackView");
            throw null;
        }
        view.setOnClickListener(new WidgetBackListener(this));
        view = this.mAddWidget4x2;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAddWidget4x2");
            throw null;
        }
        view.setOnClickListener(new AddWidget4x2Listener(this));
        view = this.mAddWidget4x1;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAddWidget4x1");
            throw null;
        }
        view.setOnClickListener(new AddWidget4x1Listener(this));
        view = this.mAddWidget4x4;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAddWidget4x4");
            throw null;
        }
        view.setOnClickListener(new AddWidget4x4Listener(this));
        view = this.mAddBatteryWidget4x1;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAddBatteryWidget4x1");
            throw null;
        }
        view.setOnClickListener(new AddBatteryWidgetListener(this));
        view = this.mLearnMoreView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLearnMoreView");
            throw null;
        }
        view.setOnClickListener(new LearnMoreListener(this));
    }

    public final void addWidget(Class<?> widgetProvider) {
        // requestPinAppWidget exists only from Android O (API 26). On older versions the method
        // does nothing, leaving mIsClickAdd false and showing no message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.mIsClickAdd = true;
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
            ComponentName componentName = new ComponentName(this, widgetProvider);
            Intrinsics.checkNotNullExpressionValue(appWidgetManager, "appWidgetManager");
            // Some launchers do not support pinning, and then a short toast is the only result.
            if (appWidgetManager.isRequestPinAppWidgetSupported()) {
                // Passing null extras and a null success callback means no result comes back from
                // the launcher here.
                appWidgetManager.requestPinAppWidget(componentName, null, null
                );
            } else {
                Toast.makeText(this, R.string.widget_add_unsupported, Toast.LENGTH_SHORT).show();
            }

            NestedScrollView rootView = this.mRootView;
            if (rootView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mRootView");
                throw null;
            }

            // The check is posted 500 ms later on the root view's handler, so it runs on the main
            // thread. It is posted even when pinning is unsupported.
            rootView.postDelayed(new WidgetCheckTask(this, widgetProvider), 500L);
        }

    }

    /**
     * Returns true and shows a short toast only when WidgetChecker reports the provider already
     * placed. It returns false with no message otherwise.
     */
    public final boolean isWidgetExist(Class<?> widgetProvider) {
        boolean exist = WidgetChecker.isWidgetAdded(this, widgetProvider);
        if (exist) {
            Toast.makeText(this, R.string.widget_already_added, Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        WidgetDelegate.onCreate(this, savedInstanceState);
    }

    /**
     * The layout must be set before initView looks up views, and initListener needs the fields
     * that initView fills.
     */
    public final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_widget);
        this.initView();
        this.initListener();
    }

    @Override
    public void startActivityForResult(Intent intent , int requestCode) {
        WidgetDelegate.onStartActivityForResult(this, intent, requestCode);
    }

    public final void startActivityForResultInternal(Intent intent , int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag here limits it to the stretch between an add click and the activity
        // leaving the foreground, such as when the pin dialog covers it.
        if (this.mIsClickAdd) {
            this.mIsClickAdd = false;
        }

    }

    @Override
    public void onResume() {
        WidgetDelegate.onResume(this);
    }

    public final void onResumeInternal() {
        super.onResume();
    }
}
