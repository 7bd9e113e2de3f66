/*
 * Robolectric checks of the speed, power and game boost screens and of opening screens through
 * RouterManager and CleanLauncher. runApps installs packages and feeds a fixed running-process
 * list to the shadow ActivityManager. boost() builds a boost activity, marks its window visible so
 * the Lottie animation can run, advances the clock five seconds and returns the result text.
 * Stopped apps are checked with getBackgroundPackage, which holds only the last package passed to
 * killBackgroundProcesses.
 */
package com.talnero.cleanui.boost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.airbnb.lottie.LottieTask;
import com.talnero.cleanui.boost.game.GameBoostActivity;
import com.talnero.cleanui.boost.game.GameBoostMainFragment;
import com.talnero.cleanui.power.PowerBoostActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cleaner.phoneclean.booster.antivirus.CleanLauncher;
import cleaner.phoneclean.booster.antivirus.EventListener;
import cleaner.phoneclean.booster.antivirus.EventNotifier;
import cleaner.phoneclean.booster.antivirus.FeedCard;
import cleaner.phoneclean.booster.antivirus.FeedDataSource;
import cleaner.phoneclean.booster.antivirus.R;
import cleaner.phoneclean.booster.antivirus.RouterManager;
import cleaner.phoneclean.booster.antivirus.cpucooler.complete.CompleteActivity;

@RunWith(RobolectricTestRunner.class)
public class BoostTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void loadAnimationsAtOnce() {
        // Lottie loads compositions on this static executor; running tasks inline makes them
        // finish synchronously on the calling thread. The field is static, so it stays set for
        // later tests too.
        LottieTask.EXECUTOR = Runnable::run;
    }

    /**
     * flags and category decide whether an app counts as a system app or a game. The label is the
     * package name, which is the text the game list shows.
     */
    private void install(String pkg, int flags, int category) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.flags = flags;
        info.applicationInfo.category = category;
        info.applicationInfo.nonLocalizedLabel = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** Two third-party apps, a system app and this app run. */
    private ShadowActivityManager runApps() {
        install("com.example.chat", 0, ApplicationInfo.CATEGORY_UNDEFINED);
        install("com.example.maps", 0, ApplicationInfo.CATEGORY_UNDEFINED);
        install("com.android.phone", ApplicationInfo.FLAG_SYSTEM, ApplicationInfo.CATEGORY_UNDEFINED);
        List<ActivityManager.RunningAppProcessInfo> list = new ArrayList<>();
        // Order is system app, chat, this app, maps, with pids 100 to 103 from list.size() + 100.
        for (String pkg : Arrays.asList("com.android.phone", "com.example.chat", app.getPackageName(), "com.example.maps")) {
            ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(pkg, list.size() + 100, new String[]{pkg});
            list.add(process);
        }
        ShadowActivityManager am = shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE));
        am.setProcesses(list);
        return am;
    }

    private String boost(Class<? extends BoostActivity> clazz) {
        BoostActivity activity = Robolectric.buildActivity(clazz).setup().get();
        // Robolectric leaves the window GONE, and Lottie plays only in a visible window.
        Object root = ReflectionHelpers.callInstanceMethod(activity.getWindow().getDecorView(), "getViewRootImpl");
        ReflectionHelpers.callInstanceMethod(root, "dispatchAppVisibility", ReflectionHelpers.ClassParameter.from(boolean.class, true));
        // Five seconds of clock let the animation finish and the result appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        TextView result = activity.findViewById(R.id.tv_boost_result);
        assertEquals(View.VISIBLE, result.getVisibility());
        return result.getText().toString();
    }

    @Test
    public void boosterStopsTheRunningThirdPartyAppsAndSendsTheEvent() {
        ShadowActivityManager am = runApps();
        final List<String> events = new ArrayList<>();
        // Only event keys are recorded, so the check sees how many times the event fired.
        EventListener listener = (key, data) -> events.add(key);
        EventNotifier.getInstance().addListener("clean_do_speed", listener);
        try {
            String text = boost(SpeedActivity.class);
            // 2 counts chat and maps; the system app and this app are skipped.
            assertTrue(text, text.startsWith("2 apps stopped"));
            // maps comes last in the process list, so it is the last package stopped.
            assertEquals("com.example.maps", am.getBackgroundPackage());
            assertEquals(Arrays.asList("clean_do_speed"), events);
        } finally {
            EventNotifier.getInstance().removeListener("clean_do_speed", listener);
        }
    }

    @Test
    public void powerBoostStopsTheRunningApps() {
        ShadowActivityManager am = runApps();
        String text = boost(PowerBoostActivity.class);
        // The power boost uses the same skip rules, giving the same count of 2.
        assertTrue(text, text.startsWith("2 battery-draining apps stopped"));
        assertEquals("com.example.maps", am.getBackgroundPackage());
    }

    @Test
    public void afterAPowerBoostTheResultFeedHasNoBatteryCard() {
        boost(PowerBoostActivity.class);
        // The result screen is built after the boost, and its feed must then omit the battery
        // saver card.
        Robolectric.buildActivity(CompleteActivity.class).setup();
        for (FeedCard card : FeedDataSource.Companion.getInstance().getCards()) {
            assertNotEquals("feed_clean_battery_saver", card.getFeatureId());
        }
    }

    @Test
    public void boostWithNothingRunningStopsNothing() {
        String text = boost(SpeedActivity.class);
        // With no process list set, nothing is stopped and the count is 0.
        assertTrue(text, text.startsWith("0 apps stopped"));
        // Null shows killBackgroundProcesses was never called.
        assertNull(shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).getBackgroundPackage());
    }

    @Test
    public void gameBoostListsTheGameAndLaunchesIt() {
        install("com.example.racer", 0, ApplicationInfo.CATEGORY_GAME);
        install("com.example.notes", 0, ApplicationInfo.CATEGORY_PRODUCTIVITY);
        ComponentName main = new ComponentName("com.example.racer", "com.example.racer.Main");
        // Only the racer gets a launcher activity, the component the click must start.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
        // Running apps are set up so that launching a game also stops background apps.
        ShadowActivityManager am = runApps();

        GameBoostActivity activity = Robolectric.buildActivity(GameBoostActivity.class).setup().get();
        LinearLayout games = activity.findViewById(R.id.ll_games);
        // Only the CATEGORY_GAME app is listed; the productivity app is left out.
        assertEquals(1, games.getChildCount());
        assertEquals("com.example.racer", ((TextView) games.getChildAt(0)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_no_game).getVisibility());

        games.getChildAt(0).performClick();
        assertEquals(main, shadowOf(activity).getNextStartedActivity().getComponent());
        // Launching the game also stopped the running apps, maps last.
        assertEquals("com.example.maps", am.getBackgroundPackage());
        GameBoostMainFragment fragment = (GameBoostMainFragment) activity.getSupportFragmentManager().findFragmentById(R.id.game_boost_container);
        assertEquals(View.VISIBLE, fragment.mBoostLottieContainerView.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The animation container shows during the boost and is hidden again within three seconds.
        assertEquals(View.INVISIBLE, fragment.mBoostLottieContainerView.getVisibility());
    }

    @Test
    public void routerOpensTheSpeedScreenWithItsParams() {
        // navigate returns true for a known path, and the request's param arrives as an intent
        // extra.
        assertTrue(RouterManager.getInstance().createRequest("/local/activity/speed").addParam("portal", "local_boost").navigate(app));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(SpeedActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("local_boost", intent.getStringExtra("portal"));
        // NEW_TASK is required because the screen is started from the Application context.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        new CleanLauncher.Builder(app).startGameBoost();
        assertEquals(GameBoostActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void routerStartsNothingForAnUnknownPath() {
        // An unknown path returns false and starts nothing.
        assertFalse(RouterManager.getInstance().createRequest("/local/activity/none").navigate(app));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
