/*
 * Robolectric checks of the settings screen's toolbar switch, the flash-light toggle, the
 * temperature unit row, the notification reminder switches and the permission manager rows.
 * Notification permission is simulated through ShadowNotificationManager.setNotificationsEnabled.
 * Returning from a system settings screen is simulated with controller.pause().resume(), or with
 * receiveResult for a screen started for a result, and that is where the activities check again.
 * Stored choices are read back through Prefs, ToolbarSettings and SettingsHolder.instance, so a
 * freshly built activity shows what an earlier one saved.
 */
package cleaner.phoneclean.booster.antivirus.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

import cleaner.phoneclean.booster.antivirus.FlashLightController;
import cleaner.phoneclean.booster.antivirus.Prefs;
import cleaner.phoneclean.booster.antivirus.R;
import cleaner.phoneclean.booster.antivirus.SettingsHolder;
import cleaner.phoneclean.booster.antivirus.ToolbarSettings;
import cleaner.phoneclean.booster.antivirus.toolbar.ToolbarService;

@RunWith(RobolectricTestRunner.class)
public class SettingsAreaTest {
    /**
     * The single id used both to find the posted toolbar notification and to match the service's
     * foreground notification.
     */
    private static final int TOOLBAR_ID = ToolbarService.ToolbarController.NOTIFICATION_ID;

    /**
     * JUnit makes a new instance for each test method, so this is the application Robolectric set
     * up for that test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void toolbarSwitchStartsTheServiceWithItsNotificationAndStopsIt() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The toolbar starts off when nothing is stored.
        assertFalse(activity.switchBtn.isChecked());

        activity.switchBtn.performClick();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ToolbarService.class.getName(), started.getComponent().getClassName());
        // The notification is already posted by the click itself, before the service below is
        // created.
        assertNotNull(notifications().getNotification(TOOLBAR_ID));
        assertTrue(ToolbarSettings.isEnabled());
        // Builds the service from the recorded intent and runs onStartCommand with flags 0 and
        // start id 1.
        ServiceController<ToolbarService> service = Robolectric.buildService(ToolbarService.class, started).create().startCommand(0, 1);
        // The service goes foreground with the same notification id.
        assertEquals(TOOLBAR_ID, shadowOf(service.get()).getLastForegroundNotificationId());

        activity.switchBtn.performClick();
        assertEquals(ToolbarService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // Turning the switch off both stops the service and removes the notification.
        assertNull(notifications().getNotification(TOOLBAR_ID));
        assertFalse(ToolbarSettings.isEnabled());
    }

    @Test
    public void withoutNotificationPermissionTheToolbarWaitsForTheGrant() {
        notifications().setNotificationsEnabled(false);
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity activity = controller.get();

        activity.switchBtn.performClick();
        // No service starts while notifications are denied.
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        // The flag marks that a grant is pending, so the next resume knows to finish turning the
        // toolbar on.
        assertTrue(activity.mGotoRequestPermission);

        notifications().setNotificationsEnabled(true);
        // Resuming after the grant clears the flag, checks the switch and starts the service
        // without another click.
        controller.pause().resume();
        assertFalse(activity.mGotoRequestPermission);
        assertTrue(activity.switchBtn.isChecked());
        assertEquals(ToolbarService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertNotNull(notifications().getNotification(TOOLBAR_ID));
    }

    @Test
    public void aRefusedNotificationPermissionLeavesTheSwitchOffAndAReopenAsksNothing() {
        notifications().setNotificationsEnabled(false);
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity activity = controller.get();
        activity.switchBtn.performClick();
        assertNotNull(shadowOf(activity).getNextStartedActivity());

        controller.pause().resume();
        // Resuming without a grant leaves the switch off and stores it as off.
        assertFalse(activity.switchBtn.isChecked());
        assertFalse(ToolbarSettings.isEnabled());

        ToolbarSettings.setEnabled(true); // turned on while granted, revoked since
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // A fresh screen with a stored on state but denied notifications opens nothing on its own;
        // only a click asks.
        assertNull(shadowOf(again).getNextStartedActivity());
        // The switch is shown off because the permission is missing, whatever is stored.
        assertFalse(again.switchBtn.isChecked());
    }

    @Test
    public void flashLightTogglesTheTorchOfTheCameraWithAFlash() {
        CameraManager cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics front = ShadowCameraCharacteristics.newCameraCharacteristics();
        // Camera "1" has no flash and camera "0" has one, so the torch is expected only on the
        // camera with a flash.
        shadowOf(front).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, false);
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(cameras).addCamera("1", front);
        shadowOf(cameras).addCamera("0", back);

        FlashLightController.toggleFlashLight();
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        // The toggle keeps its state between calls, so the second call turns the torch off.
        FlashLightController.toggleFlashLight();
        assertFalse(shadowOf(cameras).getTorchMode("0"));
    }

    @Test
    public void unitRowFlipsTheStoredAndShownUnit() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // °C is shown when no unit is stored.
        assertEquals("°C", activity.tvTempUnit.getText().toString());

        activity.flTempUnit.performClick();
        assertEquals("°F", activity.tvTempUnit.getText().toString());
        // The default passed here is "°C", so reading "°F" proves the value was stored.
        assertEquals("°F", Prefs.getPrefString("key_unit", "°C"));
        activity.flTempUnit.performClick();
        // Here the default is "°F", so reading "°C" again proves the second click stored it.
        assertEquals("°C", Prefs.getPrefString("key_unit", "°F"));

        activity.flNotifySetting.performClick();
        assertEquals(NotificationSettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.titleBack.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void reminderSwitchIsStoredAndReadBack() {
        NotificationSettingActivity activity = Robolectric.buildActivity(NotificationSettingActivity.class).setup().get();
        // The junk reminder is on when nothing is stored.
        assertTrue(activity.junkSwitchButton.isChecked());

        activity.junkSwitchButton.performClick();
        activity.cpuSwitchButton.performClick();
        // Each switch writes its own key in SettingsHolder.
        assertFalse(SettingsHolder.instance.getEnabled("enable_junk1"));
        assertFalse(SettingsHolder.instance.getEnabled("enable_cpu"));

        NotificationSettingActivity again = Robolectric.buildActivity(NotificationSettingActivity.class).setup().get();
        assertFalse(again.junkSwitchButton.isChecked());
        assertFalse(again.cpuSwitchButton.isChecked());
        // A fresh screen reads every switch back; security was never touched, so it stays on.
        assertTrue(again.securitySwitchButton.isChecked());
    }

    @Test
    public void reminderWithoutNotificationsAsksAndRereadsOnTheResult() {
        notifications().setNotificationsEnabled(false);
        NotificationSettingActivity activity = Robolectric.buildActivity(NotificationSettingActivity.class).setup().get();
        // With notifications denied, every reminder switch is shown off regardless of what is
        // stored.
        assertFalse("all shown off", activity.securitySwitchButton.isChecked());

        SettingsHolder.instance.setEnabled("enable_memory1", false);
        activity.memorySwitchButton.performClick();
        // The click leaves memory off and asks for notification access with a request for a result
        // instead.
        assertFalse("pushed back off", activity.memorySwitchButton.isChecked());
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", request.getAction());

        notifications().setNotificationsEnabled(true);
        // Result code 0 is RESULT_CANCELED, yet the screen still reads the switches again on any
        // result.
        shadowOf(activity).receiveResult(request, 0, null);
        assertTrue(activity.securitySwitchButton.isChecked());
        // Security now shows its stored on state, while memory stays off as stored.
        assertFalse(activity.memorySwitchButton.isChecked());
        assertFalse(SettingsHolder.instance.getEnabled("enable_memory1"));
    }

    /**
     * Polls up to 100 times, sleeping 10 ms and advancing the main-looper clock 100 ms each time,
     * then asserts so a timeout fails here.
     */
    private void waitForUsageRow(PermissionManagerActivity activity, int visibility) throws InterruptedException {
        for (int i = 0; i < 100 && activity.mUseEnableStatusView.getVisibility() != visibility; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(visibility, activity.mUseEnableStatusView.getVisibility());
    }

    @Test
    public void permissionRowsShowGrantedOrOpenAndRecheckOnResume() throws Exception {
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // All-files access is keyed by the app's uid from ApplicationInfo and set to denied.
        shadowOf(appOps).setMode("android:manage_external_storage", app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ERRORED);
        ShadowSettings.setCanDrawOverlays(true);
        // The notification-listener grant is the package and listener class joined by "/" in the
        // secure setting.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/" + app.getPackageName() + ".NotifyListener");

        ActivityController<PermissionManagerActivity> controller = Robolectric.buildActivity(PermissionManagerActivity.class).setup();
        PermissionManagerActivity activity = controller.get();
        // The usage row fills in after setup, so it is polled for.
        waitForUsageRow(activity, View.VISIBLE);
        assertTrue(activity.mHasUsagePermission);
        assertEquals(View.GONE, activity.mUseOpenView.getVisibility());
        assertEquals(View.GONE, activity.mStorageEnableStatusView.getVisibility());
        assertEquals(View.VISIBLE, activity.mStorageOpenView.getVisibility());
        assertEquals(View.VISIBLE, activity.mFloatEnableStatusView.getVisibility());
        assertEquals(View.GONE, activity.mFloatOpenView.getVisibility());
        assertEquals(View.VISIBLE, activity.mNotifyEnableView.getVisibility());
        assertEquals(View.GONE, activity.mNotifyOpenView.getVisibility());

        activity.findViewById(R.id.open_storage_permission).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", open.getAction());
        // The storage screen is opened for this package through a "package:" data URI.
        assertEquals("package:" + app.getPackageName(), open.getDataString());

        ShadowSettings.setCanDrawOverlays(false);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        // Revoking overlay and usage access and then resuming must flip both rows back to their
        // open buttons.
        controller.pause().resume();
        waitForUsageRow(activity, View.GONE);
        assertEquals(View.VISIBLE, activity.mUseOpenView.getVisibility());
        assertEquals(View.GONE, activity.mFloatEnableStatusView.getVisibility());
        assertEquals(View.VISIBLE, activity.mFloatOpenView.getVisibility());
        activity.mFloatOpenView.performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
