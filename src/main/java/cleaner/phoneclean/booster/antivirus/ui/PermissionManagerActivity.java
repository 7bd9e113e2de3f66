/*
 * Permission overview screen with four rows, for storage, app usage, overlay drawing and
 * notification listener access; each row has a title, a granted-status icon and an open button.
 * onCreateBase inflates the layout, then initView binds every view and builds titles whose
 * bracketed keywords are coloured through getSpannableString. initListener then gives each open
 * button its own click listener built around this activity. On each resume, onResumeBase re-checks
 * the storage, notification listener and overlay permissions, shows the icon or the open button to
 * match, and schedules a PermissionStatusRefresher. Lifecycle entry points go through
 * PermissionActivityDelegate and come back through the public Base methods.
 */
package cleaner.phoneclean.booster.antivirus.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cleaner.phoneclean.booster.antivirus.BaseMainActivity;
import cleaner.phoneclean.booster.antivirus.FloatPermissionClickListener;
import kotlin.jvm.internal.Intrinsics;
import cleaner.phoneclean.booster.antivirus.NotifyPermissionClickListener;
import cleaner.phoneclean.booster.antivirus.PermissionActivityDelegate;
import cleaner.phoneclean.booster.antivirus.PermissionBackClickListener;
import cleaner.phoneclean.booster.antivirus.PermissionStatusRefresher;
import cleaner.phoneclean.booster.antivirus.PermissionUtils;
import cleaner.phoneclean.booster.antivirus.R;
import cleaner.phoneclean.booster.antivirus.StoragePermissionClickListener;
import kotlin.text.StringsKt;
import cleaner.phoneclean.booster.antivirus.TaskScheduler;
import cleaner.phoneclean.booster.antivirus.UsagePermissionClickListener;
import cleaner.phoneclean.booster.antivirus.NotificationAccessChecker;
import cleaner.phoneclean.booster.antivirus.OverlayPermissionUtil;

@SuppressLint("ModuleApiLint")
public final class PermissionManagerActivity extends BaseMainActivity {
   /**
    * View fields are assigned once in initView and read by initListener and onResumeBase. Until
    * initView runs they are null, and each guarded read throws the Kotlin uninitialized-property
    * exception.
    */
   public View mBackView;
   /**
    * Each row pairs an enable-status image, shown when its permission is granted, with an open
    * text view, shown when it is not. For the storage, notification and float rows, onResumeBase
    * makes one of the two visible and hides the other.
    */
   public ImageView mFloatEnableStatusView;
   public TextView mFloatOpenView;
   public TextView mFloatTextView;
   public boolean mHasUsagePermission;
   public ImageView mNotifyEnableView;
   public TextView mNotifyOpenView;
   public TextView mNotifyTextView;
   public ImageView mStorageEnableStatusView;
   public ImageView mStorageIconView;
   public TextView mStorageOpenView;
   public TextView mStorageTextView;
   public TextView mTitleTextview;
   public View mTitleView;
   public ImageView mUseEnableStatusView;
   public ImageView mUseIconView;
   public TextView mUseOpenView;
   public TextView mUseTextView;

   /**
    * Colours the half-open range from colorStart up to colorEnd with the permission_highlight
    * colour. SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at its
    * edges. Indexes outside the text, such as -1 from a failed search, make setSpan throw.
    */
   private final SpannableString getSpannableString(String text, int colorStart, int colorEnd) {
      SpannableString spannableString = new SpannableString(text);
      spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.permission_highlight)), colorStart, colorEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      return spannableString;
   }

   /**
    * Same as the three-argument version but colours two separate ranges. A span object covers only
    * one range at a time, so a new ForegroundColorSpan is created for each range.
    */
   private final SpannableString getSpannableString(String text, int colorStart, int colorEnd, int secondStart, int secondEnd) {
      SpannableString spannableString = new SpannableString(text);
      spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.permission_highlight)), colorStart, colorEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.permission_highlight)), secondStart, secondEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      return spannableString;
   }

   /**
    * Requires initView to have run first. Each open button gets a listener holding this activity,
    * so a tap on mUseOpenView, for example, goes to UsagePermissionClickListener. The back view
    * gets a PermissionBackClickListener.
    */
   private final void initListener() {
      TextView openView = this.mUseOpenView;
      if (openView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mUseOpenView");
         throw null;
      }

      openView.setOnClickListener((View.OnClickListener)(new UsagePermissionClickListener(this)));
      openView = this.mNotifyOpenView;
      if (openView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mNotifyOpenView");
         throw null;
      }

      openView.setOnClickListener((View.OnClickListener)(new NotifyPermissionClickListener(this)));
      openView = this.mFloatOpenView;
      if (openView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mFloatOpenView");
         throw null;
      }

      openView.setOnClickListener((View.OnClickListener)(new FloatPermissionClickListener(this)));
      openView = this.mStorageOpenView;
      if (openView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mStorageOpenView");
         throw null;
      }

      openView.setOnClickListener((View.OnClickListener)(new StoragePermissionClickListener(this)));
      View backView = this.mBackView;
      if (backView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBackView");
         throw null;
      }

      backView.setOnClickListener((View.OnClickListener)(new PermissionBackClickListener(this)));
   }

   /**
    * Every lookup goes through checkNotNullExpressionValue, so an id missing from
    * activity_permission_manager fails at once rather than at first use.
    */
   private final void initView() {
      View view = this.findViewById(R.id.title_view);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.title_view)");
      this.mTitleView = view;
      view = this.findViewById(R.id.title_back);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.title_back)");
      this.mBackView = view;
      view = this.findViewById(R.id.tv_title);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.tv_title)");
      this.mTitleTextview = (TextView)view;
      TextView textView = this.mTitleTextview;
      if (textView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mTitleTextview");
         throw null;
      }

      textView.setText(this.getString(R.string.permission_manager_title));
      view = this.findViewById(R.id.storage_icon);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.storage_icon)");
      this.mStorageIconView = (ImageView)view;
      view = this.findViewById(R.id.storage_permission_enable);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.storage_permission_enable)");
      this.mStorageEnableStatusView = (ImageView)view;
      view = this.findViewById(R.id.open_storage_permission);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.open_storage_permission)");
      this.mStorageOpenView = (TextView)view;
      view = this.findViewById(R.id.use_icon);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.use_icon)");
      this.mUseIconView = (ImageView)view;
      view = this.findViewById(R.id.use_permission_enable);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.use_permission_enable)");
      this.mUseEnableStatusView = (ImageView)view;
      view = this.findViewById(R.id.open_use_permission);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.open_use_permission)");
      this.mUseOpenView = (TextView)view;
      view = this.findViewById(R.id.float_permission_enable);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.float_permission_enable)");
      this.mFloatEnableStatusView = (ImageView)view;
      view = this.findViewById(R.id.open_float_permission);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.open_float_permission)");
      this.mFloatOpenView = (TextView)view;
      view = this.findViewById(R.id.storage_title);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.storage_title)");
      this.mStorageTextView = (TextView)view;
      view = this.findViewById(R.id.use_title);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.use_title)");
      this.mUseTextView = (TextView)view;
      view = this.findViewById(R.id.float_title);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.float_title)");
      this.mFloatTextView = (TextView)view;
      view = this.findViewById(R.id.notify_permission_enable);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.notify_permission_enable)");
      this.mNotifyEnableView = (ImageView)view;
      view = this.findViewById(R.id.open_notify_permission);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.open_notify_permission)");
      this.mNotifyOpenView = (TextView)view;
      view = this.findViewById(R.id.notify_title);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.notify_title)");
      this.mNotifyTextView = (TextView)view;
      // The keyword is wrapped in brackets before being passed as the format argument, and the
      // same bracketed string is then searched for in the formatted result. Example: if the
      // keyword were Clean, clean is [Clean] with length 7; found at index 6, the span covers 6 up
      // to 13, brackets included.
      String clean = "[" + this.getString(R.string.storage_permission_clean) + "]";
      String storageTitle = this.getString(R.string.storage_permission_title, new Object[]{clean});
      Intrinsics.checkNotNullExpressionValue(storageTitle, "getString(R.string.stora\u2026_permission_title, clean)");
      // The search starts at 0 and is case-sensitive, so the first exact occurrence is coloured. A
      // format string that leaves out the placeholder yields -1, and getSpannableString then
      // throws.
      int storageStart = StringsKt.indexOf((CharSequence)storageTitle, clean, 0, false);
      int storageEnd = clean.length() + storageStart;
      textView = this.mStorageTextView;
      if (textView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mStorageTextView");
         throw null;
      }

      textView.setText((CharSequence)this.getSpannableString(storageTitle, storageStart, storageEnd));
      // Same scheme for the usage row, built around the bracketed boost keyword.
      String boost = "[" + this.getString(R.string.use_permission_boost) + "]";
      String useTitle = this.getString(R.string.use_permission_title, new Object[]{boost});
      Intrinsics.checkNotNullExpressionValue(useTitle, "getString(R.string.use_permission_title, boost)");
      int useStart = StringsKt.indexOf((CharSequence)useTitle, boost, 0, false);
      int useEnd = boost.length() + useStart;
      textView = this.mUseTextView;
      if (textView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mUseTextView");
         throw null;
      }

      textView.setText((CharSequence)this.getSpannableString(useTitle, useStart, useEnd));
      // The float title takes two bracketed keywords, located separately and coloured through the
      // two-range overload; each range ends at its own start plus its own length.
      String appLock = "[" + this.getString(R.string.app_lock) + "]";
      String monitor = "[" + this.getString(R.string.string_real_time_monitor) + "]";
      String floatTitle = this.getString(R.string.string_float_window, new Object[]{appLock, monitor});
      Intrinsics.checkNotNullExpressionValue(floatTitle, "getString(R.string.strin\u2026_window, appLock,monitor)");
      int appLockStart = StringsKt.indexOf((CharSequence)floatTitle, appLock, 0, false);
      int appLockEnd = appLock.length() + appLockStart;
      int monitorStart = StringsKt.indexOf((CharSequence)floatTitle, monitor, 0, false);
      int monitorLength = monitor.length();
      TextView floatTextView = this.mFloatTextView;
      if (floatTextView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mFloatTextView");
         throw null;
      }

      floatTextView.setText((CharSequence)this.getSpannableString(floatTitle, appLockStart, appLockEnd, monitorStart, monitorLength + monitorStart));
      // This title carries its brackets in the resource itself, so the span runs from the first
      // opening bracket through the first closing bracket, and the +1 includes the closing one.
      // For example, brackets at 4 and 10 colour indexes 4 through 10.
      String notifyTitle = this.getString(R.string.notify_permission_manager);
      Intrinsics.checkNotNullExpressionValue(notifyTitle, "getString(R.string.notify_permission_manager)");
      int openBracket = StringsKt.indexOf((CharSequence)notifyTitle, "[", 0, false);
      int closeBracket = StringsKt.indexOf((CharSequence)notifyTitle, "]", 0, false);
      TextView notifyTextView = this.mNotifyTextView;
      if (notifyTextView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mNotifyTextView");
         throw null;
      }

      notifyTextView.setText((CharSequence)this.getSpannableString(notifyTitle, openBracket, closeBracket + 1));
   }

   @Override
   public String getFeatureName() {
      return "PermissionManagerActivity";
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // Like onResume and startActivityForResult below, this does not call super directly but
      // passes through PermissionActivityDelegate.
      PermissionActivityDelegate.onCreateDelegate(this, savedInstanceState);
   }

   @Override
   public void onResume() {
      PermissionActivityDelegate.onResumeDelegate(this);
   }

   @Override
   public void startActivityForResult(Intent intent, int requestCode) {
      PermissionActivityDelegate.startActivityForResultDelegate(this, intent, requestCode);
   }

   /**
    * Order: super.onCreate, then setContentView, then initView, then initListener. initListener
    * reads the fields that initView assigns, and both need the inflated layout.
    */
   public final void onCreateBase(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_permission_manager);
      this.initView();
      this.initListener();
   }

   /**
    * Runs on every resume, so a permission changed in system settings shows here as soon as the
    * user comes back. Each check gives the status icon and the open button opposite visibilities.
    */
   public final void onResumeBase() {
      super.onResume();
      // Storage row: when access is granted, the icon is shown and the open button hidden;
      // otherwise the reverse.
      if (PermissionUtils.hasStorageAccess(this)) {
         ImageView storageEnableView = this.mStorageEnableStatusView;
         if (storageEnableView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mStorageEnableStatusView");
            throw null;
         }

         storageEnableView.setVisibility(View.VISIBLE);
         TextView storageOpenView = this.mStorageOpenView;
         if (storageOpenView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mStorageOpenView");
            throw null;
         }

         storageOpenView.setVisibility(View.GONE);
      } else {
         ImageView storageEnableView = this.mStorageEnableStatusView;
         if (storageEnableView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mStorageEnableStatusView");
            throw null;
         }

         storageEnableView.setVisibility(View.GONE);
         TextView storageOpenView = this.mStorageOpenView;
         if (storageOpenView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mStorageOpenView");
            throw null;
         }

         storageOpenView.setVisibility(View.VISIBLE);
      }

      // Notification row, driven by NotificationAccessChecker.isNotificationListenerEnabled.
      if (NotificationAccessChecker.isNotificationListenerEnabled(this)) {
         ImageView notifyEnableView = this.mNotifyEnableView;
         if (notifyEnableView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mNotifyEnableView");
            throw null;
         }

         notifyEnableView.setVisibility(View.VISIBLE);
         TextView notifyOpenView = this.mNotifyOpenView;
         if (notifyOpenView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mNotifyOpenView");
            throw null;
         }

         notifyOpenView.setVisibility(View.GONE);
      } else {
         ImageView notifyEnableView = this.mNotifyEnableView;
         if (notifyEnableView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mNotifyEnableView");
            throw null;
         }

         notifyEnableView.setVisibility(View.GONE);
         TextView notifyOpenView = this.mNotifyOpenView;
         if (notifyOpenView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mNotifyOpenView");
            throw null;
         }

         notifyOpenView.setVisibility(View.VISIBLE);
      }

      // A PermissionStatusRefresher bound to this activity is handed to TaskScheduler with 0L and
      // 50L on each resume; the usage row's views are not changed directly in this method.
      TaskScheduler.schedule(new PermissionStatusRefresher(this), 0L, 50L);
      // Overlay row follows the same pattern, using OverlayPermissionUtil.canDrawOverlays.
      if (OverlayPermissionUtil.canDrawOverlays(this)) {
         ImageView floatEnableView = this.mFloatEnableStatusView;
         if (floatEnableView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFloatEnableStatusView");
            throw null;
         }

         floatEnableView.setVisibility(View.VISIBLE);
         TextView floatOpenView = this.mFloatOpenView;
         if (floatOpenView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFloatOpenView");
            throw null;
         }

         floatOpenView.setVisibility(View.GONE);
      } else {
         ImageView floatEnableView = this.mFloatEnableStatusView;
         if (floatEnableView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFloatEnableStatusView");
            throw null;
         }

         floatEnableView.setVisibility(View.GONE);
         TextView floatOpenView = this.mFloatOpenView;
         if (floatOpenView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFloatOpenView");
            throw null;
         }

         floatOpenView.setVisibility(View.VISIBLE);
      }

   }

   /**
    * Public route to the superclass startActivityForResult, since the override above forwards to
    * PermissionActivityDelegate.
    */
   public final void startActivityForResultBase(Intent intent, int requestCode) {
      super.startActivityForResult(intent, requestCode);
   }
}
