/*
 * Robolectric tests for the entry flow, the home screen and navigation. They cover the splash
 * screen's agreement and all-files permission steps and which screen it opens next, the home
 * screen's junk figure, badges and back handling, the tool and drawer buttons, and the
 * notification and toolbar entry points. Permission is set through the app-ops shadow, and the
 * paused main looper is advanced in virtual time. Each launched screen is read from a shadow's
 * queue of started intents, one intent per call.
 */
package cleaner.phoneclean.booster.antivirus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.talnero.cleanui.boost.SpeedActivity;
import com.talnero.cleanui.boost.game.GameBoostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;

import cleaner.phoneclean.booster.antivirus.fragment.HomeFragment;
import cleaner.phoneclean.booster.antivirus.fragment.SplashFragment;
import cleaner.phoneclean.booster.antivirus.fragment.StartFragment;
import cleaner.phoneclean.booster.antivirus.receiver.NotificationIntentReceiver;
import cleaner.phoneclean.booster.antivirus.receiver.ToolBarHandlerNotificationActivity;
import cleaner.phoneclean.booster.antivirus.ui.BatteryInfoActivity;
import cleaner.phoneclean.booster.antivirus.ui.CleanGuidePageActivity;
import cleaner.phoneclean.booster.antivirus.ui.PermissionManagerActivity;
import cleaner.phoneclean.booster.antivirus.ui.ScanJunkPageActivity;
import cleaner.phoneclean.booster.antivirus.ui.SettingActivity;
import cleaner.phoneclean.booster.antivirus.ui.BatterySaverActivity;
import cleaner.phoneclean.booster.antivirus.ui.FeedbackActivity;

@RunWith(RobolectricTestRunner.class)
public class MainAreaTest {

    /**
     * Runs main-looper tasks due within the given virtual time; 0 runs only those due now.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Sets the app op for managing external storage for this app's uid and package: MODE_ALLOWED
     * grants access, MODE_ERRORED denies it.
     */
    private static void storage(boolean granted) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode("android:manage_external_storage",
                app.getApplicationInfo().uid, app.getPackageName(), granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    /**
     * Takes the next intent started by the activity, or null when none is left.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The dialog is found by its fragment tag; idling afterwards runs whatever the click posted.
     */
    private static void clickDialog(FragmentActivity activity, String tag, int button) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        ((AlertDialog) dialog.getDialog()).getButton(button).performClick();
        idle(0);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void firstStartShowsAgreementThenTheJunkScanOnceStorageIsGranted() {
        // Storage is denied first, so accepting the agreement leads to the all-files dialog, whose
        // positive button opens the system settings screen.
        storage(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof SplashFragment);
        assertTrue(text(splash, R.id.agreementDescription).contains("Privacy Policy"));
        splash.findViewById(R.id.agreementMaskBtn).performClick();
        idle(0);
        clickDialog(splash, "all_files_manage_permission", AlertDialog.BUTTON_POSITIVE);
        Intent settings = next(splash);
        assertEquals("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", settings.getAction());
        // The grant is set before the result is delivered, so any check made on return already
        // sees it; 600 ms then let the splash move on and finish.
        storage(true);
        shadowOf(splash).receiveResult(settings, Activity.RESULT_OK, null);
        idle(600);
        assertEquals(ScanJunkPageActivity.class.getName(), next(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startAfterTheCleanGuideGoesToMain() {
        // The clean guide has been created before the splash, so with the agreement accepted the
        // splash is expected to open MainActivity instead of the junk scan.
        Robolectric.buildActivity(CleanGuidePageActivity.class).setup();
        Prefs.putPref(SplashActivity.KEY_AGREEMENT_ACCEPTED, true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(600);
        assertEquals(MainActivity.class.getName(), next(splash).getComponent().getClassName());
    }

    @Test
    public void refusedStorageAsksAgainThenStillGoesOn() {
        storage(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.agreementMaskBtn).performClick();
        idle(0);
        // Both the all-files dialog and the follow-up permission dialog are refused, and the junk
        // scan is still expected to open.
        clickDialog(splash, "all_files_manage_permission", AlertDialog.BUTTON_NEGATIVE);
        clickDialog(splash, "permission_dialog", AlertDialog.BUTTON_NEGATIVE);
        idle(600);
        assertEquals(ScanJunkPageActivity.class.getName(), next(splash).getComponent().getClassName());
    }

    @Test
    public void secondStartGoesThroughStartPageToMainWithTheActionId() {
        Prefs.putPref(SplashActivity.KEY_AGREEMENT_ACCEPTED, true);
        // Action id 259 must reach MainActivity unchanged, and for that id MainActivity is
        // expected to open SpeedActivity at once.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra("toolbar_action_id", 259);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        assertTrue(splash.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof StartFragment);
        idle(600);
        Intent main = next(splash);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(259, main.getIntExtra("toolbar_action_id", -1));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertEquals(SpeedActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    private MainActivity scannedMain() throws Exception {
        File log = new File(Environment.getExternalStorageDirectory(), "Download/trace.log");
        log.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(log, "rw")) {
            // 3 × 1024 × 1024 bytes, which the home screen should show as "3.0" with the unit
            // "MB".
            out.setLength(3L * 1024 * 1024);
        }
        ScanHelper.sdkClean = null;
        JunkScanManager.instance.callbacks.clear();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Up to 300 rounds of a 20 ms real sleep for the background scan plus 100 ms of virtual
        // time, until the unit reads MB; 1.5 s more then let any follow-up main-thread work
        // finish.
        for (int i = 0; i < 300 && !"MB".equals(text(activity, R.id.tv_unit)); i++) {
            Thread.sleep(20);
            idle(100);
        }
        idle(1500);
        return activity;
    }

    @Test
    public void homeShowsTheScannedJunkSizeAndBackAsksToQuit() throws Exception {
        MainActivity activity = scannedMain();
        assertTrue(shown(activity, R.id.total_size_bar));
        assertEquals("3.0", text(activity, R.id.tv_size));
        assertEquals("MB", text(activity, R.id.tv_unit));
        // The first back press only shows a dialog; the activity finishes when the dialog's
        // negative button is clicked.
        activity.onBackPressed();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAfterAnEmptyScanFinishesAndDestroyedHomeDropsItsCallback() throws Exception {
        ScanHelper.sdkClean = null;
        JunkScanManager.instance.callbacks.clear();
        org.robolectric.android.controller.ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // No file is written here, so the scan is expected to find nothing; the loop waits until
        // the home fragment reports it is over.
        for (int i = 0; i < 300 && !controller.get().homeFragment.isOver(); i++) {
            Thread.sleep(20);
            idle(100);
        }
        assertTrue(shown(controller.get(), R.id.llStorage));
        // After an empty scan, back finishes the activity at once, with no dialog.
        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
        int before = JunkScanManager.instance.callbacks.size();
        HomeFragment home = controller.get().homeFragment;
        // Detaching destroys the fragment's view and must drop one callback, and attaching adds it
        // back; destroying the activity drops it again. The registration therefore follows the
        // view's lifetime.
        controller.get().getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        assertEquals(before - 1, JunkScanManager.instance.callbacks.size());
        controller.get().getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        assertEquals(before, JunkScanManager.instance.callbacks.size());
        controller.destroy();
        assertEquals(before - 1, JunkScanManager.instance.callbacks.size());
    }

    @Test
    public void badgesFollowTheirRules() {
        // Battery temperature is given in tenths of a degree, so 452 is expected to show as
        // "45°C".
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 452));
        // The data partition reports 100 blocks with only 5 free and 5 available.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 5, 5);
        // A booster time of now is expected to keep the speed badge hidden.
        Prefs.putPref(HomeFragment.KEY_BOOSTER_TIME, System.currentTimeMillis());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 100 && !shown(activity, R.id.tv_cpu_mark); i++) {
            idle(20);
        }
        assertEquals("45°C", text(activity, R.id.tv_cpu_mark));
        assertFalse(shown(activity, R.id.tv_speed_mark));
        // A virus count of 2 plus start_clean_virus should show "2", and cpu_cooler_app should
        // hide the CPU badge. clean_app should colour the storage text with the cl_f71616 colour,
        // read from its first ForegroundColorSpan.
        CloudVirusScanClient.INSTANCE.mVirusCount = 2;
        EventNotifier.getInstance().notifyListeners("start_clean_virus");
        assertEquals("2", text(activity, R.id.tv_security_mark));
        EventNotifier.getInstance().notifyListeners("cpu_cooler_app");
        assertFalse(shown(activity, R.id.tv_cpu_mark));
        EventNotifier.getInstance().notifyListeners("clean_app");
        Spanned storage = (Spanned) ((TextView) activity.findViewById(R.id.tv_storage)).getText();
        ForegroundColorSpan span = storage.getSpans(0, storage.length(), ForegroundColorSpan.class)[0];
        assertEquals(ContextCompat.getColor(activity, R.color.cl_f71616), span.getForegroundColor());
        assertFalse(activity.homeFragment.isShowAppQuit());
    }

    @Test
    public void toolsOpenTheirScreens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // ids and screens are parallel arrays: clicking ids[i] must start screens[i], so both must
        // stay in the same order.
        int[] ids = {R.id.tv_battery_information, R.id.tv_power_saver, R.id.tv_game_acceleration, R.id.tv_notify_manager, R.id.tv_app_lock,
                R.id.tv_photo_cleaner, R.id.tv_deep_clean, R.id.tv_uninstall_app, R.id.tv_safe_box};
        Class<?>[] screens = {BatteryInfoActivity.class, BatterySaverActivity.class, GameBoostActivity.class,
                cleaner.phoneclean.booster.antivirus.notilock.NotificationStartActivity.class,
                cleaner.phoneclean.booster.antivirus.lock.remomend.RecommendActivity.class,
                cleaner.phoneclean.booster.antivirus.ui.ScanPageActivity.class, com.talnero.cleanui.clean.ui.DeepCleanActivity.class,
                com.talnero.cleanui.clean.ui.MediaAppActivity.class,
                cleaner.phoneclean.booster.antivirus.safebox.activity.SafeboxLoginActivity.class};
        for (int i = 0; i < ids.length; i++) {
            activity.findViewById(ids[i]).performClick();
            Intent started = next(activity);
            // A screen may be started through the application rather than the activity, so the
            // application's queue is read when the activity's is empty.
            started = started != null ? started : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
        activity.findViewById(R.id.tv_whatsapp).performClick();
        // This button's package is absent, so it shows a not-installed toast. After the other
        // button's package is installed and the toast record is reset, clicking that button must
        // show no toast.
        assertEquals("WhatsApp is not installed", ShadowToast.getTextOfLatestToast());
        PackageInfo telegram = new PackageInfo();
        telegram.packageName = "org.telegram.messenger";
        shadowOf(activity.getPackageManager()).installPackage(telegram);
        ShadowToast.reset();
        activity.findViewById(R.id.tv_telegram).performClick();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void toolbarActionOpensItsScreenThroughTheSplash() {
        // type 2 with toolbar_type 22 must start the splash with action id 262 and push_type
        // "toolbar" and finish the handler; an unknown toolbar_type of 99 starts nothing.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ToolBarHandlerNotificationActivity.class)
                .putExtra("type", 2).putExtra("toolbar_type", 22);
        ToolBarHandlerNotificationActivity handler = Robolectric.buildActivity(ToolBarHandlerNotificationActivity.class, intent).create().get();
        Intent splash = next(handler);
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals(262, splash.getIntExtra("toolbar_action_id", -1));
        assertEquals("toolbar", splash.getStringExtra("push_type"));
        assertTrue(handler.isFinishing());
        Intent unknown = new Intent(RuntimeEnvironment.getApplication(), ToolBarHandlerNotificationActivity.class)
                .putExtra("type", 2).putExtra("toolbar_type", 99);
        handler = Robolectric.buildActivity(ToolBarHandlerNotificationActivity.class, unknown).create().get();
        assertNull(next(handler));
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The receiver is handed the application as its context, so the started intent is read
        // from the application's queue; type 1 with push_type 2 maps to action id 258.
        new NotificationIntentReceiver().onReceive(app, new Intent().putExtra("type", 1).putExtra("push_type", 2));
        Intent push = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), push.getComponent().getClassName());
        assertEquals(258, push.getIntExtra("toolbar_action_id", -1));
    }

    @Test
    public void drawerOpensSettingsAndThePermissionManager() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Picking a drawer item must close the drawer and start that item's screen.
        main.findViewById(R.id.iv_menu).performClick();
        main.findViewById(R.id.tv_setting).performClick();
        assertFalse(main.dlLeft.isDrawerOpen(8388611));
        assertEquals(SettingActivity.class.getName(), next(main).getComponent().getClassName());
        main.findViewById(R.id.tv_permission).performClick();
        assertEquals(PermissionManagerActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void feedbackFromTheDrawerSendsItsText() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_menu).performClick();
        main.findViewById(R.id.tv_feedback).performClick();
        assertFalse(main.dlLeft.isDrawerOpen(8388611));
        assertEquals(FeedbackActivity.class.getName(), next(main).getComponent().getClassName());
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // Sending with an empty field starts nothing.
        activity.findViewById(R.id.tv_send).performClick();
        assertNull(next(activity));
        ((EditText) activity.findViewById(R.id.et_feedback)).setText("The scan is fast");
        activity.findViewById(R.id.tv_send).performClick();
        // The started intent carries the actual send intent in EXTRA_INTENT, as a chooser does;
        // that inner intent must be ACTION_SEND with the typed text.
        Intent send = next(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("The scan is fast", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
