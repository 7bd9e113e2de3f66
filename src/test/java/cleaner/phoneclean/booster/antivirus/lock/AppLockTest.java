/*
 * Robolectric tests of the app-lock feature, end to end. They cover creating a pattern or PIN in
 * PasswordActivityV2, the security question that follows, unlocking, and the recommend and
 * lock-list screens that choose locked apps. They also cover AppLockService starting
 * LockScreenActivity when a locked package comes to the foreground, the reset and safe-box flows
 * of LockResetActivity, the settings screen, the password card and the slide-up pager. Helpers
 * drive the UI as a user would: draw and drawOn send touches across a GestureLockWidget's points,
 * typePin clicks pad keys, and tip reads the prompt under a password view. Activity starts are
 * read from the application's shadow queue, so each nextStarted call takes the next one.
 */
package cleaner.phoneclean.booster.antivirus.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import cleaner.phoneclean.booster.antivirus.ConfigManager;
import cleaner.phoneclean.booster.antivirus.R;
import cleaner.phoneclean.booster.antivirus.lock.apps.AppLockListActivity;
import cleaner.phoneclean.booster.antivirus.lock.psw.PasswordActivityV2;
import cleaner.phoneclean.booster.antivirus.lock.remomend.RecommendActivity;
import cleaner.phoneclean.booster.antivirus.lock.screen.LockScreenActivity;
import cleaner.phoneclean.booster.antivirus.lock.screen.view.PsPasswordViewHolder;
import cleaner.phoneclean.booster.antivirus.lock.screen.view.ScreenSlideUpViewPager;
import cleaner.phoneclean.booster.antivirus.lock.security.LockResetActivity;
import cleaner.phoneclean.booster.antivirus.lock.security.LockVerifyActivity;
import cleaner.phoneclean.booster.antivirus.lock.setting.AppLockSettingActivity;
import cleaner.phoneclean.booster.antivirus.lock.widget.GestureLockWidget;
import cleaner.phoneclean.booster.antivirus.lock.widget.PasswordData;
import cleaner.phoneclean.booster.antivirus.safebox.utils.SafeEnterType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class AppLockTest {
    /**
     * The application whose shadow collects activities started through it; nextStarted reads from
     * it.
     */
    public Application app;

    @Before
    public void setUp() {
        this.app = RuntimeEnvironment.getApplication();
        // These statics live on the service class and outlive a single test. Clearing the unlock
        // map and the remembered foreground package keeps one test's unlocks from hiding another
        // test's lock screen.
        AppLockService.sUnlockedUntil.clear();
        AppLockService.sForeground = null;
    }

    /**
     * Runs only the main-looper tasks already due, without moving the clock, unlike the idleFor
     * calls elsewhere.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void draw(Activity activity, String pattern) {
        GestureLockWidget widget = null;
        // Looks in both pattern layouts, the one on the password screen and the one on the reset
        // screen, and takes the widget inside whichever is shown. If both are shown the later id
        // wins. If neither is shown, widget stays null.
        for (int id : new int[]{R.id.lock_pattern_password_view, R.id.pattern_password_view}) {
            View view = activity.findViewById(id);
            if (view != null && view.isShown()) {
                widget = view.findViewById(R.id.lock_gesture_widget);
            }
        }
        drawOn(widget, pattern);
    }

    public static void typePin(Activity activity, String pin) {
        ViewGroup pad = activity.findViewById(R.id.pin_pad);
        for (char key : pin.toCharArray()) {
            // The string lists the keys in the pad's child order, so a character's index is its
            // child: '1' is child 0, '<' is child 9 and '0' is child 10. Any other character gives
            // -1.
            pad.getChildAt("123456789<0".indexOf(key)).performClick();
        }
        idle();
    }

    public static void drawOn(GestureLockWidget widget, String pattern) {
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < pattern.length(); i++) {
            // Each character is a point index 0 to 9. The first point gets ACTION_DOWN, the last
            // ACTION_UP and the rest ACTION_MOVE, all with one timestamp. For "0124" that is DOWN
            // at 0, MOVE at 1 and 2, and UP at 4; a one-character pattern sends only DOWN, because
            // the i == 0 test comes first.
            int point = pattern.charAt(i) - '0';
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == pattern.length() - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            widget.dispatchTouchEvent(MotionEvent.obtain(time, time, action, widget.pointX(point), widget.pointY(point), 0));
        }
        idle();
    }

    public static String tip(Activity activity, int viewId) {
        // The prompt is the password_tip TextView inside the given password view, so callers pick
        // the pattern or PIN view by id.
        return ((TextView) activity.findViewById(viewId).findViewById(R.id.password_tip)).getText().toString();
    }

    public Intent nextStarted() {
        return shadowOf(this.app).getNextStartedActivity();
    }

    public void setPattern(String pattern) {
        // Leaves the state a user has after setup: a pattern, the question "Pet?" with answer
        // "Rex", and the lock switched on.
        PasswordData.savePatternPassword(pattern);
        PasswordData.setSecurityQuestion("Pet?", "Rex");
        ConfigManager.setLockEnabled(true);
    }

    @Test
    public void patternIsCreatedThenTheQuestionThenItUnlocks() {
        Activity create = Robolectric.setupActivity(PasswordActivityV2.class);
        // With nothing saved, the screen is in create mode. The first draw only asks for
        // confirmation; the second, matching draw saves the pattern, enables the lock and returns
        // RESULT_OK.
        draw(create, "0124");
        assertEquals("Enter it again to confirm", tip(create, R.id.lock_pattern_password_view));
        draw(create, "0124");
        assertEquals("0124", PasswordData.getKey());
        assertTrue(ConfigManager.isLockEnabled());
        assertTrue(create.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        Intent question = nextStarted();
        assertEquals(LockVerifyActivity.class.getName(), question.getComponent().getClassName());
        // The "forward" extra tells the verify screen which creation flow sent it. The PIN test
        // below expects "create_pin".
        assertEquals("create_pattern", question.getStringExtra("forward"));

        Activity verify = Robolectric.buildActivity(LockVerifyActivity.class, question).setup().get();
        idle();
        ((TextView) verify.findViewById(R.id.answer_edit)).setText("Rex");
        verify.findViewById(R.id.answer_ok).performClick();
        // The test expects checkAnswer to match " rex " against the saved "Rex", so case and
        // surrounding spaces do not count.
        assertTrue(PasswordData.checkAnswer(" rex "));
        assertEquals(AppLockListActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Now that a pattern is saved, the same activity opens for login. A wrong pattern shows
        // the tip and stays open; the right one finishes and opens the app list.
        Activity login = Robolectric.setupActivity(PasswordActivityV2.class);
        draw(login, "0125");
        assertEquals("Wrong password, try again", tip(login, R.id.lock_pattern_password_view));
        assertFalse(login.isFinishing());
        draw(login, "0124");
        assertTrue(login.isFinishing());
        assertEquals(AppLockListActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void pinIsCreatedAfterSwitchingAndThenUnlocks() {
        Activity create = Robolectric.setupActivity(PasswordActivityV2.class);
        // The switch sits inside the pattern view. Clicking it stores PIN as the enter type and
        // hides the pattern view.
        create.findViewById(R.id.lock_pattern_password_view).findViewById(R.id.password_switch).performClick();
        idle();
        assertEquals(SafeEnterType.PIN, PasswordData.getEnterType());
        assertEquals(View.GONE, create.findViewById(R.id.lock_pattern_password_view).getVisibility());
        typePin(create, "1234");
        // A second entry that differs from the first shows the tip and restarts creation, so the
        // next two entries form a fresh first-and-confirm pair.
        typePin(create, "1235");
        assertEquals("The two entries differ, start again", tip(create, R.id.lock_pin_password_view));
        typePin(create, "1234");
        typePin(create, "1234");
        assertTrue(PasswordData.hasPinPassword());
        assertFalse(PasswordData.hasPatternPassword());
        assertEquals(1, PasswordData.getLockMode());
        assertEquals("create_pin", nextStarted().getStringExtra("forward"));

        Activity login = Robolectric.setupActivity(PasswordActivityV2.class);
        typePin(login, "1111");
        assertFalse(login.isFinishing());
        // '<' removes the last digit. "12<234" goes 1, 12, 1, 12, 123, 1234, so the entered PIN is
        // 1234 and the login succeeds.
        typePin(login, "12<234");
        assertTrue(login.isFinishing());
        assertEquals(AppLockListActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void switchingToATypeWithNoSavedPasswordOpensNothing() {
        // With only a PIN saved, switching to pattern and drawing twice must not create a pattern.
        PasswordData.savePinPassword("1234");
        PasswordData.setEnterType(SafeEnterType.PIN);
        Activity login = Robolectric.setupActivity(PasswordActivityV2.class);
        login.findViewById(R.id.lock_pin_password_view).findViewById(R.id.password_switch).performClick();
        draw(login, "0124");
        draw(login, "0124");
        assertFalse(PasswordData.hasPatternPassword());

        // Clears every stored key so the second half starts with nothing but the pattern from
        // setPattern. Two matching PIN entries then create no PIN, keep the screen open and start
        // nothing.
        PasswordData.getPreferences().edit().clear().commit();
        setPattern("0124");
        login = Robolectric.setupActivity(PasswordActivityV2.class);
        login.findViewById(R.id.lock_pattern_password_view).findViewById(R.id.password_switch).performClick();
        typePin(login, "5555");
        typePin(login, "5555");
        assertFalse(PasswordData.hasPinPassword());
        assertFalse(login.isFinishing());
        assertNull(nextStarted());
    }

    public void addLauncherApp(String pkg, String label) {
        // Registers a launcher entry (MAIN plus LAUNCHER) for pkg, with activity pkg + ".Main" and
        // the label as its non-localized label, so the package manager's launcher query returns
        // the app.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = pkg + ".Main";
        info.nonLocalizedLabel = label;
        shadowOf(this.app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), info);
    }

    @Test
    public void recommendScreenLocksTheChosenApps() {
        addLauncherApp("com.whatsapp", "WhatsApp");
        addLauncherApp("com.example.notes", "Notes");
        RecommendActivity activity = Robolectric.setupActivity(RecommendActivity.class);
        idle();
        ListView list = activity.findViewById(R.id.recommend_list);
        // Both apps are listed. "Lock 1 apps" means one is preselected when the screen opens, and
        // clicking row 1 adds the other.
        assertEquals(2, list.getAdapter().getCount());
        TextView action = activity.findViewById(R.id.recommend_action);
        assertEquals("Lock 1 apps", action.getText().toString());
        list.performItemClick(list, 1, 1);
        assertEquals("Lock 2 apps", action.getText().toString());
        action.performClick();
        assertEquals(new HashSet<>(Arrays.asList("com.whatsapp", "com.example.notes")), PasswordData.getLockedApps());
        // The password screen is started for a result. A cancelled result keeps the recommend
        // screen open, and only RESULT_OK finishes it.
        Intent password = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PasswordActivityV2.class.getName(), password.getComponent().getClassName());
        shadowOf(activity).receiveResult(password, Activity.RESULT_CANCELED, null);
        assertFalse(activity.isFinishing());
        shadowOf(activity).receiveResult(password, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lockListSavesEachSwitchAndAsksForUsageAccess() {
        addLauncherApp("com.example.notes", "Notes");
        // Sets the usage-stats app-op to IGNORED so the app lacks usage access. Toggling a lock
        // then sends the user to the usage access settings.
        shadowOf((android.app.AppOpsManager) this.app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                android.app.AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), this.app.getPackageName(), android.app.AppOpsManager.MODE_IGNORED);
        Activity activity = Robolectric.setupActivity(AppLockListActivity.class);
        ListView list = activity.findViewById(R.id.app_list);
        // Clicking the same row twice locks and then unlocks the app, and each toggle is saved at
        // once.
        list.performItemClick(list, 0, 0);
        assertEquals(Collections.singleton("com.example.notes"), PasswordData.getLockedApps());
        list.performItemClick(list, 0, 0);
        assertTrue(PasswordData.getLockedApps().isEmpty());
        assertEquals(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS, nextStarted().getAction());
    }

    public void moveToForeground(String pkg) {
        UsageStatsManager usm = (UsageStatsManager) this.app.getSystemService(Context.USAGE_STATS_SERVICE);
        // The MOVE_TO_FOREGROUND event is stamped 1 ms in the past. Advancing the looper by two
        // CHECK_INTERVALs lets a check spaced by that interval pass over it.
        shadowOf(usm).addEvent(pkg, System.currentTimeMillis() - 1, UsageEvents.Event.MOVE_TO_FOREGROUND);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2 * AppLockService.CHECK_INTERVAL));
    }

    @Test
    public void lockedAppShowsTheUnlockScreenUntilItRelocks() {
        setPattern("0124");
        PasswordData.setLockedApps(Collections.singleton("com.whatsapp"));
        // The service is only created, not started; the foreground checks are expected to run from
        // there.
        ServiceController<AppLockService> service = Robolectric.buildService(AppLockService.class).create();
        moveToForeground("com.example.notes");
        // Bringing a package that is not locked to the front starts nothing.
        assertNull(nextStarted());
        moveToForeground("com.whatsapp");
        Intent lock = nextStarted();
        assertEquals(LockScreenActivity.class.getName(), lock.getComponent().getClassName());

        Activity screen = Robolectric.buildActivity(LockScreenActivity.class, lock).setup().get();
        idle();
        draw(screen, "0124");
        assertTrue(screen.isFinishing());
        // After the unlock, returning to the locked package does not relock under the mode
        // setPattern leaves.
        moveToForeground("com.whatsapp");
        assertNull(nextStarted());

        // In exit mode, leaving for another package and coming back shows the lock screen again.
        ConfigManager.setLockMode(ConfigManager.LOCK_MODE_EXIT);
        moveToForeground("com.example.notes");
        moveToForeground("com.whatsapp");
        assertEquals(LockScreenActivity.class.getName(), nextStarted().getComponent().getClassName());
        service.destroy();
    }

    @Test
    public void relockFollowsTheDelayAndScreenOffModes() {
        setPattern("0124");
        PasswordData.setLockedApps(Collections.singleton("com.whatsapp"));
        AppLockService service = Robolectric.buildService(AppLockService.class).create().get();
        ConfigManager.setLockMode(ConfigManager.LOCK_MODE_DELAY);
        // onUnlocked is static and marks the package unlocked. onForeground is then called
        // directly instead of through usage events. In delay mode, leaving and coming back right
        // away starts nothing.
        AppLockService.onUnlocked("com.whatsapp");
        service.onForeground("com.whatsapp");
        service.onForeground("com.example.notes");
        service.onForeground("com.whatsapp");
        assertNull("back within the delay", nextStarted());

        ConfigManager.setLockMode(ConfigManager.LOCK_MODE_SCREEN);
        service.onForeground("com.example.notes");
        service.onForeground("com.whatsapp");
        assertNull("leaving does not relock", nextStarted());
        // In screen mode, leaving does not relock, but a screen-off broadcast does. idle lets the
        // receiver run before the next foreground change.
        this.app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();
        service.onForeground("com.whatsapp");
        assertEquals(LockScreenActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    public Activity reset(int purpose, String portal) {
        // The purpose and portal extras choose the reset flow. In these tests 1 asks for the old
        // pattern and then a new one, 3 asks the security question first, and 4 only checks the
        // password and returns RESULT_OK.
        Intent intent = new Intent(this.app, LockResetActivity.class).putExtra("mPurpose", purpose).putExtra("portal", portal);
        Activity activity = Robolectric.buildActivity(LockResetActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    @Test
    public void changingThePasswordNeedsTheOldOne() {
        setPattern("0124");
        Activity activity = reset(1, "safebox_home_");
        draw(activity, "0125");
        assertEquals("Wrong password, try again", tip(activity, R.id.pattern_password_view));
        draw(activity, "0124");
        assertEquals("Enter the new password", tip(activity, R.id.pattern_password_view));
        // The new pattern is drawn twice, as first entry and confirmation, before it replaces the
        // key and the toast shows.
        draw(activity, "0367");
        draw(activity, "0367");
        assertEquals("0367", PasswordData.getKey());
        assertEquals("Password saved", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertNull("only the forgot portal opens the list", nextStarted());
    }

    @Test
    public void forgotPasswordWithTheRightAnswerSetsANewOne() {
        setPattern("0124");
        Activity activity = reset(3, "forgot");
        assertEquals("Pet?", ((TextView) activity.findViewById(R.id.question_text)).getText().toString());
        ((TextView) activity.findViewById(R.id.answer_edit)).setText("Tom");
        activity.findViewById(R.id.answer_ok).performClick();
        assertEquals("Wrong answer", ShadowToast.getTextOfLatestToast());
        ((TextView) activity.findViewById(R.id.answer_edit)).setText("rex");
        activity.findViewById(R.id.answer_ok).performClick();
        idle();
        assertEquals("Enter the new password", tip(activity, R.id.pattern_password_view));
        draw(activity, "8765");
        draw(activity, "8765");
        assertEquals("8765", PasswordData.getKey());
        assertEquals(AppLockListActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void deletingTheSafeBoxAsksForThePassword() {
        setPattern("0124");
        Activity activity = reset(4, "safebox");
        draw(activity, "0125");
        assertFalse(activity.isFinishing());
        draw(activity, "0124");
        // A wrong pattern leaves the screen open; the right one sets RESULT_OK for the caller.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void settingsSwitchRelockModeAndFingerprint() {
        setPattern("0124");
        Activity activity = Robolectric.setupActivity(AppLockSettingActivity.class);
        // Choosing the screen setting stores LOCK_MODE_SCREEN and moves both PasswordData flags:
        // screen on, exit off. The option then shows as selected.
        activity.findViewById(R.id.lock_screen_setting).performClick();
        assertEquals(ConfigManager.LOCK_MODE_SCREEN, ConfigManager.getLockMode());
        assertTrue(PasswordData.isLockOnScreen());
        assertFalse(PasswordData.isLockOnExit());
        assertTrue(activity.findViewById(R.id.lock_screen_setting).isSelected());

        View finger = activity.findViewById(R.id.finger_switch_btn);
        // The first click only opens a dialog. Cancelling it leaves fingerprint off and the switch
        // unchecked; the positive button on a second try turns both on.
        finger.performClick();
        idle();
        assertFalse("asks first", PasswordData.isFingerprintEnabled());
        org.robolectric.shadows.ShadowDialog.getLatestDialog().cancel();
        idle();
        assertFalse(((android.widget.CompoundButton) finger).isChecked());
        finger.performClick();
        idle();
        ((AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(PasswordData.isFingerprintEnabled());
        assertTrue(((android.widget.CompoundButton) finger).isChecked());
    }

    @Test
    public void passwordCardUnlocksWithThePatternAndFollowsItsChange() {
        setPattern("0124");
        Activity activity = Robolectric.setupActivity(Activity.class);
        // The card is built outside any adapter. A RecyclerView with a layout manager serves as
        // its parent, and onBindViewHolder(null) sets it up.
        androidx.recyclerview.widget.RecyclerView list = new androidx.recyclerview.widget.RecyclerView(activity);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(activity));
        View item = PsPasswordViewHolder.inflateView(list, false);
        PsPasswordViewHolder holder = new PsPasswordViewHolder(list, item, "com.whatsapp", "WhatsApp");
        java.util.List<Boolean> states = new java.util.ArrayList<>();
        holder.setOnGestureCompareListener((locked, animated) -> states.add(locked));
        holder.onBindViewHolder(null);
        GestureLockWidget widget = item.findViewById(R.id.ps_lock_widget);
        // The widget is laid out by hand at 300 by 300 so pointX and pointY give real coordinates
        // for drawOn.
        widget.layout(0, 0, 300, 300);
        // A wrong pattern reports nothing; the saved one reports once with locked false. After the
        // saved pattern changes to "3456", drawing it reports again, so the card compares against
        // the current saved pattern and not the one present at bind time.
        drawOn(widget, "0125");
        assertTrue(states.isEmpty());
        drawOn(widget, "0124");
        assertEquals(Collections.singletonList(false), states);
        PasswordData.savePatternPassword("3456");
        drawOn(widget, "3456");
        assertEquals(2, states.size());
    }

    @Test
    public void slideUpPagerRisesAndSpringsBack() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // A pager with two pages. The slide click starts an automatic rise, and after two seconds
        // of looper time it has finished, sitting back at scroll 0 on page 0.
        ScreenSlideUpViewPager pager = new ScreenSlideUpViewPager(activity);
        pager.addView(new View(activity));
        pager.addView(new View(activity));
        activity.setContentView(pager);
        idle();
        pager.mSlideClickListener.onClick(pager);
        assertTrue(pager.mAutoSliding);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2000));
        assertFalse("it rose and came back to 0", pager.mAutoSliding);
        assertEquals(0, pager.getScrollY());
        assertEquals(0, pager.getCurrentItem());
    }
}
