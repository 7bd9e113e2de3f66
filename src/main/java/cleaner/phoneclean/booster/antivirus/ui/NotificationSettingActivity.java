/*
 * Settings screen with six switches that turn individual notification categories on or off.
 * onCreateBase inflates the layout, then initView finds the switches and loads their state through
 * refreshSwitchStatus, initData sets the title, and setListener makes this activity the change
 * listener for every switch. A switch shows as checked only when
 * PermissionUtils.isNotificationEnabled and its stored SettingsHolder key are both true. Turning a
 * switch on without that permission starts a permission request instead of saving, and the
 * returning result redraws all switches. Companion.start opens the screen from any context.
 */
package cleaner.phoneclean.booster.antivirus.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import cleaner.phoneclean.booster.antivirus.BaseActivityDelegate;
import cleaner.phoneclean.booster.antivirus.BaseMainActivity;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import cleaner.phoneclean.booster.antivirus.PermissionUtils;
import cleaner.phoneclean.booster.antivirus.R;
import cleaner.phoneclean.booster.antivirus.SettingsBackClickListener;
import cleaner.phoneclean.booster.antivirus.SettingsHolder;
import cleaner.phoneclean.booster.antivirus.view.SwitchButton;

@SuppressLint("ModuleApiLint")
public final class NotificationSettingActivity extends BaseMainActivity implements CompoundButton.OnCheckedChangeListener {
   public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
   public SwitchButton batterySwitchButton;
   public SwitchButton cpuSwitchButton;
   public SwitchButton junkSwitchButton;
   public SwitchButton memorySwitchButton;
   public SwitchButton securitySwitchButton;
   public ImageView titleBack;
   public View titleView;
   public TextView tvTitle;
   public SwitchButton uninstallSwitchButton;
   /**
    * Request code passed to PermissionUtils.requestNotificationAccess in onCheckedChanged and
    * matched in onActivityResult; both sides must use this same value, or the switches are not
    * redrawn when the user returns.
    */
   public final int REQUEST_CODE_NOTIFICATION = 17;

   /**
    * Reads tvTitle, so it must run after initView. If the layout has no title_view, tvTitle is
    * null and the title is left unset instead of failing.
    */
   private final void initData() {
      TextView titleText = this.tvTitle;
      if (titleText != null) {
         titleText.setText(this.getString(R.string.string_notification_setting));
      }

   }

   /**
    * Only the cpu switch goes through checkNotNullExpressionValue, so a layout without
    * cpu_cooler_switch_btn fails here. Any other missing switch stays null and is skipped by the
    * null checks in later methods.
    */
   private final void initView() {
      this.junkSwitchButton = this.findViewById(R.id.junk_switch_btn);
      this.securitySwitchButton = this.findViewById(R.id.security_switch_btn);
      this.memorySwitchButton = this.findViewById(R.id.memory_switch_btn);
      this.batterySwitchButton = this.findViewById(R.id.battery_switch_btn);
      this.uninstallSwitchButton = this.findViewById(R.id.uninstall_switch_btn);
      View cpuView = this.findViewById(R.id.cpu_cooler_switch_btn);
      Intrinsics.checkNotNullExpressionValue(cpuView, "findViewById(R.id.cpu_cooler_switch_btn)");
      this.cpuSwitchButton = (SwitchButton)cpuView;
      // Runs before setListener attaches listeners, so the setChecked calls made while loading
      // saved state do not reach onCheckedChanged on this first pass.
      this.refreshSwitchStatus();
      this.titleView = this.findViewById(R.id.title_view);
      // The back button and title text are looked up inside title_view rather than the whole
      // layout; if that container is missing, both stay null.
      View titleContainer = this.titleView;
      ImageView back;
      if (titleContainer != null) {
         back = titleContainer.findViewById(R.id.title_back);
      } else {
         back = null;
      }

      this.titleBack = back;
      titleContainer = this.titleView;
      TextView title;
      if (titleContainer != null) {
         title = titleContainer.findViewById(R.id.tv_title);
      } else {
         title = null;
      }

      this.tvTitle = title;
   }

   /**
    * Each switch gets the stored value of its key, forced to false when notifications are not
    * permitted. For example, with permission denied, every switch shows off even if enable_junk1
    * is stored as true. This method only reads the keys, so granting permission later brings back
    * the earlier choices.
    */
   private final void refreshSwitchStatus() {
      boolean canNotify = PermissionUtils.isNotificationEnabled(this.getApplicationContext());
      SwitchButton switchButton = this.junkSwitchButton;
      if (switchButton != null) {
         switchButton.setChecked(canNotify ? SettingsHolder.instance.getEnabled("enable_junk1") : false);
      }

      switchButton = this.securitySwitchButton;
      if (switchButton != null) {
         switchButton.setChecked(canNotify ? SettingsHolder.instance.getEnabled("enable_security1") : false);
      }

      switchButton = this.memorySwitchButton;
      if (switchButton != null) {
         switchButton.setChecked(canNotify ? SettingsHolder.instance.getEnabled("enable_memory1") : false);
      }

      switchButton = this.batterySwitchButton;
      if (switchButton != null) {
         switchButton.setChecked(canNotify ? SettingsHolder.instance.getEnabled("enable_battery1") : false);
      }

      switchButton = this.uninstallSwitchButton;
      if (switchButton != null) {
         switchButton.setChecked(canNotify ? SettingsHolder.instance.getEnabled("enable_uninstall1") : false);
      }

      // Unlike the other five switches, a null cpuSwitchButton is not skipped here but raises the
      // Kotlin uninitialized-property exception.
      switchButton = this.cpuSwitchButton;
      if (switchButton != null) {
         boolean checked;
         if (canNotify) {
            checked = SettingsHolder.instance.getEnabled("enable_cpu");
         } else {
            checked = false;
         }

         switchButton.setChecked(checked);
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("cpuSwitchButton");
         throw null;
      }
   }

   /**
    * Registers this activity as the one change listener for all six switches, so onCheckedChanged
    * tells them apart by view id. As in refreshSwitchStatus, a null cpu switch throws while the
    * other switches are skipped.
    */
   private final void setListener() {
      SwitchButton switchButton = this.junkSwitchButton;
      if (switchButton != null) {
         switchButton.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener)this);
      }

      switchButton = this.securitySwitchButton;
      if (switchButton != null) {
         switchButton.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener)this);
      }

      switchButton = this.memorySwitchButton;
      if (switchButton != null) {
         switchButton.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener)this);
      }

      switchButton = this.batterySwitchButton;
      if (switchButton != null) {
         switchButton.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener)this);
      }

      switchButton = this.uninstallSwitchButton;
      if (switchButton != null) {
         switchButton.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener)this);
      }

      switchButton = this.cpuSwitchButton;
      if (switchButton != null) {
         switchButton.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener)this);
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("cpuSwitchButton");
         throw null;
      }

      ImageView back = this.titleBack;
      if (back != null) {
         // Back arrow gets a SettingsBackClickListener bound to this activity; nothing is attached
         // if title_back was not found.
         back.setOnClickListener((View.OnClickListener)(new SettingsBackClickListener(this)));
      }

   }

   @Override
   public String getFeatureName() {
      return "NotificationSettingActivity";
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Only the notification-access request is handled. The result code is ignored, and the
      // switches are rebuilt from the current permission state and the stored keys, whatever the
      // user chose.
      if (requestCode == this.REQUEST_CODE_NOTIFICATION) {
         this.refreshSwitchStatus();
      }

   }

   /**
    * A change is saved when the switch is turned off, or turned on while notifications are
    * permitted. The view id picks the key: junk_switch_btn writes enable_junk1, and
    * cpu_cooler_switch_btn writes enable_cpu. A null buttonView or an unknown id matches no
    * branch, and nothing is saved.
    */
   @Override
   public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      if (!isChecked || PermissionUtils.isNotificationEnabled(this.getApplicationContext())) {
         Integer viewId;
         if (buttonView != null) {
            viewId = buttonView.getId();
         } else {
            viewId = null;
         }

         if (viewId != null && viewId == R.id.junk_switch_btn) {
            SettingsHolder.instance.setEnabled("enable_junk1", isChecked);
         } else {
            if (buttonView != null) {
               viewId = buttonView.getId();
            } else {
               viewId = null;
            }

            if (viewId != null && viewId == R.id.security_switch_btn) {
               SettingsHolder.instance.setEnabled("enable_security1", isChecked);
            } else {
               if (buttonView != null) {
                  viewId = buttonView.getId();
               } else {
                  viewId = null;
               }

               if (viewId != null && viewId == R.id.memory_switch_btn) {
                  SettingsHolder.instance.setEnabled("enable_memory1", isChecked);
               } else {
                  if (buttonView != null) {
                     viewId = buttonView.getId();
                  } else {
                     viewId = null;
                  }

                  if (viewId != null && viewId == R.id.battery_switch_btn) {
                     SettingsHolder.instance.setEnabled("enable_battery1", isChecked);
                  } else {
                     if (buttonView != null) {
                        viewId = buttonView.getId();
                     } else {
                        viewId = null;
                     }

                     if (viewId != null && viewId == R.id.uninstall_switch_btn) {
                        SettingsHolder.instance.setEnabled("enable_uninstall1", isChecked);
                     } else {
                        if (buttonView != null) {
                           viewId = buttonView.getId();
                        } else {
                           viewId = null;
                        }

                        if (viewId != null && viewId == R.id.cpu_cooler_switch_btn) {
                           SettingsHolder.instance.setEnabled("enable_cpu", isChecked);
                        }
                     }
                  }
               }
            }
         }
      } else {
         // Turning a switch on without permission stores nothing. It opens the permission request
         // with REQUEST_CODE_NOTIFICATION and sets the switch back to off; onActivityResult later
         // redraws it from the stored value.
         PermissionUtils.requestNotificationAccess(this, this.REQUEST_CODE_NOTIFICATION);
         if (buttonView != null) {
            buttonView.setChecked(false);
         }
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // Does no setup itself and hands control to BaseActivityDelegate; layout inflation, view
      // lookup and listeners all live in onCreateBase.
      BaseActivityDelegate.onCreateDelegate(this, savedInstanceState);
   }

   @Override
   public void onResume() {
      BaseActivityDelegate.onResumeDelegate(this);
   }

   @Override
   public void startActivityForResult(Intent intent, int requestCode) {
      BaseActivityDelegate.startActivityForResultDelegate(this, intent, requestCode);
   }

   /**
    * Order matters: super.onCreate comes before setContentView, and initView must fill the view
    * fields before initData and setListener read them.
    */
   public final void onCreateBase(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_notification_setting);
      this.initView();
      this.initData();
      this.setListener();
   }

   /**
    * Public routes to the superclass versions, since the overridden onResume and
    * startActivityForResult forward to BaseActivityDelegate instead of calling super.
    */
   public final void onResumeBase() {
      super.onResume();
   }

   public final void startActivityForResultBase(Intent intent, int requestCode) {
      super.startActivityForResult(intent, requestCode);
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final void start(Context context) {
         Intent intent = new Intent(context, NotificationSettingActivity.class);
         // Starting an activity from a context that is not an Activity, such as an application or
         // service context, needs FLAG_ACTIVITY_NEW_TASK.
         if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         }

         if (context != null) {
            context.startActivity(intent);
         }

      }
   }
}
