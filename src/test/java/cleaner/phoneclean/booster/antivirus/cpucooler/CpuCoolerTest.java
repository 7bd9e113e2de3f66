/*
 * Drives the CPU cooler screen end to end under Robolectric. Fake installed packages and
 * usage-access modes go into the shadowed system services, then the activity is built and its main
 * looper clock is advanced in steps. The tests watch the scan fragment, the give-up dialog and the
 * intent started for the result page. A stored cooling time decides whether the scan is skipped,
 * and usage stats decide which apps count when access is granted.
 */
package cleaner.phoneclean.booster.antivirus.cpucooler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.time.Duration;
import java.util.List;

import cleaner.phoneclean.booster.antivirus.AppListUtils;
import cleaner.phoneclean.booster.antivirus.CpuCoolerSettings;
import cleaner.phoneclean.booster.antivirus.Prefs;
import cleaner.phoneclean.booster.antivirus.R;
import cleaner.phoneclean.booster.antivirus.cpucooler.complete.CompleteActivity;

@RunWith(RobolectricTestRunner.class)
public class CpuCoolerTest {

    /**
     * Installs a package through the shadow package manager with the given ApplicationInfo flags,
     * which decide whether it is counted.
     */
    private void install(String pkg, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.flags = flags;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * Sets this app's own get-usage-stats app-op, which the screen reads as usage access.
     */
    private static void usageAccess(int mode) {
        Context context = RuntimeEnvironment.getApplication();
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName(), mode);
    }

    /**
     * Advances the main looper's clock by millis and runs everything due in that time.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Idles in steps so that the background stop of the apps can post its result. */
    private static Intent runUntilResult(CpuCoolerActivity activity) throws InterruptedException {
        // Up to 200 rounds of 100 ms of looper time, 20 s in all, with a short real sleep each
        // round so the background stop can post its result; returns null if no activity was
        // started by then.
        for (int i = 0; i < 200; i++) {
            idle(100);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(5);
        }
        return null;
    }

    @Test
    public void aFullCoolingRunReachesTheResultWithTheRunningAppCount() throws Exception {
        install("com.example.game", 0);
        install("com.example.chat", 0);
        // The stopped and the system package must be left out, so only game and chat count, giving
        // 2.
        install("com.example.stopped", ApplicationInfo.FLAG_STOPPED);
        install("com.example.system", ApplicationInfo.FLAG_SYSTEM);
        usageAccess(AppOpsManager.MODE_IGNORED);
        CpuCoolerActivity activity = Robolectric.buildActivity(CpuCoolerActivity.class).setup().get();
        assertEquals(2, activity.scanFragment.pkgList.size());

        // After a second of looper time the scan is showing.
        idle(1000);
        assertTrue(activity.scanFragment.isShowScanning());
        Intent result = runUntilResult(activity);

        assertNotNull(result);
        assertEquals(CompleteActivity.class.getName(), result.getComponent().getClassName());
        // The result page gets the number of apps found, the source "cpuPage" and the cooler's
        // icon.
        assertEquals(2, result.getIntExtra(CompleteActivity.KEY_COMPLETE_SIZE, -1));
        assertEquals("cpuPage", result.getStringExtra(CompleteActivity.KEY_FROM_SOURCE));
        assertEquals(R.drawable.colling_intro_notice_icon, result.getIntExtra(CompleteActivity.KEY_ICON_ID, 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRecreatedScreenStillReachesTheResult() throws Exception {
        ActivityController<CpuCoolerActivity> controller = Robolectric.buildActivity(CpuCoolerActivity.class).setup();
        // The recreated instance must still reach a started activity.
        controller.recreate();
        assertNotNull(runUntilResult(controller.get()));
    }

    @Test
    public void giveUpDialogStayResumesTheScanAndLeaveFinishes() {
        CpuCoolerActivity activity = Robolectric.buildActivity(CpuCoolerActivity.class).setup().get();
        idle(400);
        // Back opens the give-up dialog, and the scan progress must not advance while it shows.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        int paused = activity.scanFragment.mScanProgress;
        idle(1000);
        assertEquals("the scan waits while the dialog is open", paused, activity.scanFragment.mScanProgress);

        // dialog_ok keeps the user on the screen and the scan resumes; dialog_cancel, reached
        // later through the page's back button, finishes without opening the result page.
        dialog.findViewById(R.id.dialog_ok).performClick();
        assertFalse(dialog.isShowing());
        idle(400);
        assertTrue(activity.scanFragment.mScanProgress > paused);
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.feature_back_page).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.dialog_cancel).performClick();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aRecentCoolingShowsTheReachLimitNoticeWithoutScanning() {
        // A cooling one minute ago counts as recent: the screen finishes at once without a scan
        // fragment and opens the result page with the reach-limit text and a size of 0.
        Prefs.putPref(CpuCoolerSettings.KEY_CPU_COOLER_TIME, System.currentTimeMillis() - 60_000L);
        CpuCoolerActivity activity = Robolectric.buildActivity(CpuCoolerActivity.class).setup().get();

        assertTrue(activity.isFinishing());
        assertNull(activity.scanFragment);
        Intent notice = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.getString(R.string.cleaner_cpu_reach_limit_preclean_text),
                notice.getStringExtra(CompleteActivity.KEY_OPTIMIZE_TEXT));
        assertEquals(0, notice.getIntExtra(CompleteActivity.KEY_COMPLETE_SIZE, -1));
    }

    @Test
    public void aCoolingOlderThanHalfAnHourScansAgain() {
        // At 31 minutes the last cooling is old enough for a fresh scan to start.
        Prefs.putPref(CpuCoolerSettings.KEY_CPU_COOLER_TIME, System.currentTimeMillis() - 31 * 60_000L);
        CpuCoolerActivity activity = Robolectric.buildActivity(CpuCoolerActivity.class).setup().get();

        assertFalse(activity.isFinishing());
        assertNotNull(activity.scanFragment);
        assertTrue(activity.scanFragment.isShowScanning());
    }

    @Test
    public void grantedUsageAccessIsSeenAfterTheNextResume() throws Exception {
        usageAccess(AppOpsManager.MODE_IGNORED);
        ActivityController<CpuCoolerActivity> controller = Robolectric.buildActivity(CpuCoolerActivity.class).setup();
        CpuCoolerActivity activity = controller.get();
        idle(200);
        assertFalse(activity.mHasUsagePermission);

        usageAccess(AppOpsManager.MODE_ALLOWED);
        // Access is checked again on resume, and the test polls up to 20 rounds, sleeping and
        // idling, for the field to change.
        controller.pause().resume();
        for (int i = 0; i < 20 && !activity.mHasUsagePermission; i++) {
            Thread.sleep(10);
            idle(100);
        }
        assertTrue(activity.mHasUsagePermission);
    }

    @Test
    public void withUsageAccessOnlyAppsUsedInTheLastDayCount() {
        install("com.example.game", 0);
        install("com.example.chat", 0);
        usageAccess(AppOpsManager.MODE_ALLOWED);
        Context context = RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis();
        ShadowUsageStatsManager usage = shadowOf((UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE));
        // Game was last used an hour ago and chat two days ago; only game is returned, so the
        // cut-off lies between those two ages.
        usage.addUsageStats(UsageStatsManager.INTERVAL_DAILY, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
                .setPackageName("com.example.game").setFirstTimeStamp(now - 7_200_000L).setLastTimeStamp(now - 3_600_000L)
                .setLastTimeUsed(now - 3_600_000L).build());
        usage.addUsageStats(UsageStatsManager.INTERVAL_DAILY, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
                .setPackageName("com.example.chat").setFirstTimeStamp(now - 7_200_000L).setLastTimeStamp(now - 3_600_000L)
                .setLastTimeUsed(now - 2 * 86_400_000L).build());

        assertEquals(List.of("com.example.game"), AppListUtils.getPackageList(context));
    }
}
