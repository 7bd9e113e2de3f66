/*
 * Robolectric checks of the battery info screen and the battery saver mode list. The info checks
 * post a sticky ACTION_BATTERY_CHANGED broadcast before the activity is built, then poll the main
 * looper until the temperature text appears, and compare the shown texts. The saver checks set the
 * write-settings app-op first, build BatterySaverActivity, reach each mode's holder through row(),
 * and read back Settings.System values and the Prefs entry keyed by the row position ("0" to "3")
 * that holds whether that mode is on. Several of them use pause().resume() to stand for coming
 * back from the system settings screen.
 */
package cleaner.phoneclean.booster.antivirus.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.widget.TextView;

import java.time.Duration;

import androidx.fragment.app.DialogFragment;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import cleaner.phoneclean.booster.antivirus.Prefs;
import cleaner.phoneclean.booster.antivirus.R;
import cleaner.phoneclean.booster.antivirus.holder.BatteryModeViewHolder;

import com.talnero.cleanui.power.PowerBoostActivity;

@RunWith(RobolectricTestRunner.class)
public class BatteryAreaTest {

    /**
     * Polls at most 250 times, sleeping 20 ms and then running queued main-looper tasks, so it
     * waits roughly five seconds at most. It returns quietly when time runs out, so the caller's
     * own assertions report a screen that never filled in.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the view
     * is absent from the layout.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private BatteryInfoActivity showInfo() throws InterruptedException {
        // Level 40 on scale 50 should show as 80%. EXTRA_TEMPERATURE is in tenths of a degree
        // Celsius, so 365 means 36.5°C.
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 40).putExtra(BatteryManager.EXTRA_SCALE, 50)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 365);
        // Sticky, so a receiver registered later, during the activity's creation, still gets this
        // last value.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(battery);
        BatteryInfoActivity activity = Robolectric.buildActivity(BatteryInfoActivity.class).setup().get();
        // The temperature is used as the sign that the card was filled, because it is the field
        // the checks read last.
        idleUntil(() -> text(activity, R.id.battery_temperature).length() > 0);
        return activity;
    }

    @Test
    public void infoShowsLevelStatusAndTemperatureOfTheBatteryBroadcast() throws InterruptedException {
        BatteryInfoActivity activity = showInfo();
        assertEquals("Battery Info", text(activity, R.id.tv_top_title));
        // 40 / 50 = 0.8, shown as 80% in both the level and percent fields.
        assertEquals("80%", text(activity, R.id.battery_level));
        assertEquals("80%", text(activity, R.id.tv_battery_percent));
        assertEquals("Charging", text(activity, R.id.battery_status));
        assertEquals("Good", text(activity, R.id.battery_health));
        assertEquals("36.5°C", text(activity, R.id.battery_temperature));
    }

    @Test
    public void infoShowsFahrenheitWhenTheUnitSaysSo() throws InterruptedException {
        // Only the stored text "°F" under "key_unit" switches the unit.
        Prefs.putPref("key_unit", "°F");
        // 36.5 × 9 / 5 + 32 = 97.7, shown as 97, so the fraction is dropped rather than rounded.
        assertEquals("97°F", text(showInfo(), R.id.battery_temperature));
    }

    @Test
    public void boostOpensPowerBoostAndBackFinishes() throws InterruptedException {
        BatteryInfoActivity activity = showInfo();
        activity.findViewById(R.id.tv_info_boost).performClick();
        // getNextStartedActivity consumes the recorded intent, so a second call would return the
        // next launch or null.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PowerBoostActivity.class.getName(), started.getComponent().getClassName());
        activity.findViewById(R.id.iv_top_back).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * MODE_ERRORED stands for a denied grant. The shadow AppOpsManager keeps the mode per op, uid
     * and package, which is what a write-settings permission check reads.
     */
    private static void allowWriteSettings(boolean allowed) {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), context.getPackageName(),
                allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    /**
     * Idles first so that pending layout and binding have run. Returns null for a position that
     * has no laid-out holder, which the landscape check relies on.
     */
    private static BatteryModeViewHolder row(BatterySaverActivity activity, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return (BatteryModeViewHolder) activity.rlvMode.findViewHolderForAdapterPosition(position);
    }

    /**
     * -1 is returned when the setting was never written, so it shows that nothing was applied.
     */
    private static int system(String name) {
        return Settings.System.getInt(RuntimeEnvironment.getApplication().getContentResolver(), name, -1);
    }

    @Test
    public void turningOnSavingModeAppliesItAndTurnsTheOtherModeOff() {
        allowWriteSettings(true);
        BatterySaverActivity activity = Robolectric.buildActivity(BatterySaverActivity.class).setup().get();
        // Four modes; position 1 is the saving mode whose texts are checked below.
        assertEquals(4, activity.rlvMode.getAdapter().getItemCount());
        BatteryModeViewHolder saving = row(activity, 1);
        assertEquals("Saving mode", saving.settingTitle.getText().toString());
        assertEquals("Dimmer screen and shorter lock time", saving.settingMessage.getText().toString());
        assertEquals("Brightness: 30%", saving.settingBright.getText().toString());
        assertEquals("Lock screen: 30s", saving.settingLockScreen.getText().toString());
        assertEquals("Vibrate: Off", saving.settingVibrate.getText().toString());

        // Row 0 is switched on first, so switching row 1 on must turn row 0 back off.
        row(activity, 0).settingSwitch.performClick();
        saving.settingSwitch.performClick();
        // 30% of the 0–255 brightness range in integer math: 30 × 255 = 7650, and 7650 / 100 = 76.
        assertEquals(30 * 255 / 100, system(Settings.System.SCREEN_BRIGHTNESS));
        // Lock screen 30s is stored in milliseconds.
        assertEquals(30000, system(Settings.System.SCREEN_OFF_TIMEOUT));
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // "Vibrate: Off" is applied as the normal ringer mode, not vibrate.
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
        assertTrue(Prefs.getPrefBoolean("1", false));
        assertFalse("one mode at a time", row(activity, 0).settingSwitch.isChecked());
        assertFalse(Prefs.getPrefBoolean("0", false));
    }

    @Test
    public void withoutPermissionTheDialogComesFirstAndCancelUnchecks() {
        // Denied, so switching a mode on must ask before writing anything.
        allowWriteSettings(false);
        BatterySaverActivity activity = Robolectric.buildActivity(BatterySaverActivity.class).setup().get();
        BatteryModeViewHolder saving = row(activity, 1);
        saving.settingSwitch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The request appears as a DialogFragment tagged "settingPermission".
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("settingPermission");
        assertNotNull(dialog);
        // Still -1: no setting is written while the dialog is open.
        assertEquals(-1, system(Settings.System.SCREEN_OFF_TIMEOUT));

        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idles so the dismissal and its callbacks run before the switch is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(saving.settingSwitch.isChecked());
        assertFalse(Prefs.getPrefBoolean("1", false));
    }

    @Test
    public void aModeAskedForTurnsOnAloneWhenTheScreenReturnsWithPermissionAndTurnedOffStaysOff() {
        allowWriteSettings(false);
        // Rows 0 and 3 start stored as on, so the later resume must turn both off.
        Prefs.putPref("0", true);
        Prefs.putPref("3", true);
        ActivityController<BatterySaverActivity> controller = Robolectric.buildActivity(BatterySaverActivity.class).setup();
        BatterySaverActivity activity = controller.get();
        row(activity, 1).settingSwitch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("settingPermission");
        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button sends the user to the system write-settings screen instead of
        // applying the mode.
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        allowWriteSettings(true);
        // Granting and then resuming stands for the user returning. The mode asked for is applied
        // then, without another click.
        controller.pause().resume();
        assertTrue(row(activity, 1).settingSwitch.isChecked());
        assertTrue(Prefs.getPrefBoolean("1", false));
        assertEquals(30000, system(Settings.System.SCREEN_OFF_TIMEOUT));
        assertFalse(row(activity, 0).settingSwitch.isChecked());
        // Turning row 1 on cleared row 3's stored state too, though row 3's holder may not be
        // bound.
        assertFalse(Prefs.getPrefBoolean("3", false));

        row(activity, 1).settingSwitch.performClick();
        // The second resume must not reapply the earlier request, since the user has turned the
        // mode off.
        controller.pause().resume();
        assertFalse(row(activity, 1).settingSwitch.isChecked());
        assertFalse(Prefs.getPrefBoolean("1", false));
    }

    @Test
    public void rowsBoundAgainKeepOneModeOnAndEachModesStoredState() {
        allowWriteSettings(true);
        Prefs.putPref("3", true);
        ActivityController<BatterySaverActivity> controller = Robolectric.buildActivity(BatterySaverActivity.class).setup();
        BatterySaverActivity activity = controller.get();
        // Scrolls far enough to bring rows 2 and 3 into view.
        activity.rlvMode.scrollBy(0, 2000);
        controller.pause().resume();
        BatteryModeViewHolder ultra = row(activity, 2);
        ultra.settingSwitch.performClick();
        assertTrue(ultra.settingSwitch.isChecked());
        assertTrue(Prefs.getPrefBoolean("2", false));
        assertFalse(row(activity, 3).settingSwitch.isChecked());
        // Turning row 2 on stores row 3 as off.
        assertFalse(Prefs.getPrefBoolean("3", false));

        // Rows 2, then 3 are bound again, each with the holder row 2 left.
        for (int i : new int[]{2, 3}) {
            // Advances the main-looper clock a second before each rebind.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            activity.rlvMode.getAdapter().notifyItemChanged(i);
        }
        // After the rebinds, row 3 is still off and "2" is still on, so a bound switch follows the
        // stored state and not whatever the reused holder showed.
        assertFalse(row(activity, 3).settingSwitch.isChecked());
        assertTrue(Prefs.getPrefBoolean("2", false));
    }

    @Test
    @Config(qualifiers = "land")
    public void aModeTurnedOnStoresTheModesNotYetScrolledToOff() {
        allowWriteSettings(true);
        Prefs.putPref("3", true);
        BatterySaverActivity activity = Robolectric.buildActivity(BatterySaverActivity.class).setup().get();
        assertNull(row(activity, 3));
        row(activity, 0).settingSwitch.performClick();
        // Row 3 is stored off even though it was never bound.
        assertFalse(Prefs.getPrefBoolean("3", false));
        activity.rlvMode.scrollBy(0, 2000);
        // Once scrolled in, row 3 binds from the stored off state.
        assertFalse(row(activity, 3).settingSwitch.isChecked());
    }

    @Test
    public void infoWithoutABatteryBroadcastLeavesTheCardEmpty() throws InterruptedException {
        // No sticky battery broadcast is sent here, so the activity receives none.
        BatteryInfoActivity activity = Robolectric.buildActivity(BatteryInfoActivity.class).setup().get();
        // The condition never holds, so this always runs the full wait of about five seconds
        // before the checks.
        idleUntil(() -> false);
        assertEquals("", text(activity, R.id.tv_battery_percent));
        // The level stays null rather than a default number.
        assertNull(activity.mBatteryInfo.level);
    }
}
