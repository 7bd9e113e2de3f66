/*
 * Robolectric tests for junk scanning and cleaning. They create files of set sizes under emulated
 * external storage, run a scan through JunkScanManager, and check the group sizes in ScanHelper,
 * the scan page's hand-off to the clean guide, the clean screen deleting only checked items, and
 * the result screen. Scanner state lives in statics and a shared manager instance, so setUp resets
 * it. Waits alternate real sleeps with main-looper idling, so that background scanning and
 * main-thread callbacks can both progress.
 */
package cleaner.phoneclean.booster.antivirus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;

import com.talnero.clean.sdk.base.status.CleanStatus;
import com.talnero.clean.sdk.service.callback.ScanInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talnero.cleanui.clean.disclean.DiskCleanActivity;
import com.talnero.cleanui.clean.disclean.complete.CompleteActivity;
import com.talnero.cleanui.clean.disclean.dialog.BasePermissionDialog;

import java.util.ArrayList;
import java.util.List;

import cleaner.phoneclean.booster.antivirus.ui.CleanGuidePageActivity;
import cleaner.phoneclean.booster.antivirus.ui.ScanJunkPageActivity;

@RunWith(RobolectricTestRunner.class)
public class JunkScanTest {
    final File root = Environment.getExternalStorageDirectory();
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // The scanner statics and the manager's callback list persist across tests, so they are
        // cleared and the manager is set up again with this test's Application.
        ScanHelper.sdkClean = null;
        JunkScanManager.instance.callbacks.clear();
        JunkScanManager.instance.initialize(app);
    }

    /**
     * setLength gives a file of exactly size bytes without writing any data; on an existing file
     * it resizes it, which the 50 MB rerun relies on.
     */
    static void write(File file, long size) throws Exception {
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(size);
        }
    }

    /**
     * Runs up to 500 rounds of idle plus a 20 ms sleep, about 10 s, then asserts, so a timeout
     * fails the test instead of returning quietly.
     */
    static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    long scan() throws Exception {
        // Starts at -1 so that a finished scan reporting 0 bytes still ends the wait.
        long[] total = {-1};
        JunkScanManager.instance.addScanCallback(new JunkScanUiCallback() {
            public void onScanOne(ScanInfo scanInfo) {
            }

            public void onScanFinish(long totalSize) {
                total[0] = totalSize;
            }
        }, true);
        waitFor(() -> total[0] >= 0);
        return total[0];
    }

    @Test
    public void scanReportsEachGroupWithItsSize() throws Exception {
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = game.packageName;
        shadowOf(app.getPackageManager()).installPackage(game);
        // One file per group: cache of an installed package (3000), data of a package that is not
        // installed (5000), a log (700), an APK (1200) and an ad cache (400). 3000 + 5000 + 700 +
        // 1200 + 400 gives the 10300 total.
        write(new File(root, "Android/data/com.example.game/cache/a.tmp"), 3000);
        write(new File(root, "Android/data/com.gone.app/files/x.dat"), 5000);
        write(new File(root, "Download/trace.log"), 700);
        write(new File(root, "Download/old.apk"), 1200);
        write(new File(root, "adcache/banner.png"), 400);

        assertEquals(10300L, scan());
        assertEquals(3000L, ScanHelper.cacheGroup.getGroupSize().longValue());
        assertEquals("com.example.game", ScanHelper.cacheItems.get(0).packageName);
        assertEquals(5000L, ScanHelper.residualGroup.getGroupSize().longValue());
        // The residual item's path is the uninstalled package's whole folder under Android/data,
        // not the file inside it.
        assertEquals(new File(root, "Android/data/com.gone.app").getPath(), ScanHelper.residualItems.get(0).getPaths().get(0));
        assertEquals(700L, ScanHelper.junkLogGroup.getGroupSize().longValue());
        assertEquals(400L, ScanHelper.adGroup.getGroupSize().longValue());
        assertEquals(1200L, ScanHelper.apkGroup.getGroupSize().longValue());
        assertEquals(10300L, JunkScanManager.instance.getScanSize());
        assertEquals(CleanStatus.SCANNED, CleanManager.getInstance().getStatus());
    }

    @Test
    public void lateTimeoutKeepsTheFinishedResult() throws Exception {
        write(new File(root, "Download/trace.log"), 700);
        scan();
        // A timeout that arrives after the scan has finished must leave the status at SCANNED and
        // the 700-byte total as it was.
        ScanHelper.INSTANCE.onScanTimeOut();
        assertEquals(CleanStatus.SCANNED, CleanManager.getInstance().getStatus());
        assertEquals(700L, ScanHelper.INSTANCE.getTotalSize());
    }

    Intent scanPageLeadsTo() throws Exception {
        ScanJunkPageActivity activity = Robolectric.buildActivity(ScanJunkPageActivity.class).setup().get();
        waitFor(() -> activity.isScanEnd());
        // After the scan ends, 15 s of virtual time run so any delayed step on the page completes
        // before the checks that it finished and started the guide.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CleanGuidePageActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void scanPageOpensTheCleanGuideOnlyPast50Mb() throws Exception {
        // 60 × 1024 × 1024 bytes is shown as "60.0 MB" and gives guide type 2. Exactly 50 MB gives
        // type 1, so the cut-off is strictly above 50 MB.
        write(new File(root, "Download/big.log"), 60L * 1024 * 1024);
        Intent next = scanPageLeadsTo();
        assertEquals(2, next.getIntExtra(CleanGuidePageActivity.KEY_GUIDE_TYPE, -1));
        assertEquals("60.0 MB", next.getStringExtra(CleanGuidePageActivity.KEY_JUNK_SIZE));

        write(new File(root, "Download/big.log"), 50L * 1024 * 1024);
        assertEquals(1, scanPageLeadsTo().getIntExtra(CleanGuidePageActivity.KEY_GUIDE_TYPE, -1));
    }

    @Test
    public void cleanDeletesTheCheckedItemsAndShowsTheCleanedSize() throws Exception {
        File log = new File(root, "Download/trace.log");
        // The cache file sits under this app's own package folder; the three files scan to 700 +
        // 3000 + 1200 = 4900 bytes.
        File cache = new File(root, "Android/data/" + app.getPackageName() + "/cache/a.tmp");
        write(log, 700);
        write(cache, 3000);
        File apk = new File(root, "Download/old.apk");
        write(apk, 1200);
        scan();
        List<Object> events = new ArrayList<>();
        EventNotifier.getInstance().addListener("clean_app", (key, value) -> events.add(key));
        DiskCleanActivity activity = Robolectric.buildActivity(DiskCleanActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView apkList = (RecyclerView) activity.mGroupList.getChildAt(activity.mGroupList.getChildCount() - 1);
        // The RecyclerView has no item views until it is measured and laid out, so an 800 × 800
        // pass is forced before clicking its first row. The last child of the group list is taken
        // as the APK group.
        apkList.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        apkList.layout(0, 0, 800, 800);
        apkList.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ApkInfoCustomDialogFragment");
        dialog.getDialog().findViewById(R.id.btn_apk_cancel).performClick();
        activity.mCleanButton.performClick();
        waitFor(activity::isFinishing);

        // Only the log is deleted: 700 bytes are reported as cleaned, and the remaining 3000 +
        // 1200 = 4200 bytes are expected as the manager's total.
        assertTrue(!log.exists() && cache.exists() && apk.exists());
        assertEquals(1, events.size());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(700L, next.getLongExtra(CompleteActivity.KEY_CLEANED_SIZE, 0));
        ActivityController<CompleteActivity> controller = Robolectric.buildActivity(CompleteActivity.class, next).setup();
        CompleteActivity complete = controller.get();
        assertEquals("700 B", ((TextView) complete.findViewById(R.id.tv_size)).getText().toString());
        // Six seconds of virtual time let the result screen set showCleaningButton; the same check
        // is repeated after a recreate, as a rotation would cause.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(complete.showCleaningButton);
        assertEquals(4200L, JunkScanManager.instance.getTotalSize());
        complete = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue("a rotated result screen still shows its feed", complete.showCleaningButton);
        controller.pause().stop().destroy();
    }

    @Test
    public void guideNowOpensTheJunkCleanAndSkipTheMainScreen() {
        Intent intent = new Intent(app, CleanGuidePageActivity.class)
                .putExtra(CleanGuidePageActivity.KEY_GUIDE_TYPE, CleanGuidePageActivity.TYPE_CLEAN)
                .putExtra(CleanGuidePageActivity.KEY_JUNK_SIZE, "80.0 MB");
        CleanGuidePageActivity guide = Robolectric.buildActivity(CleanGuidePageActivity.class, intent).setup().get();
        assertTrue(guide.tvCleanDesc.getText().toString().contains("80.0 MB"));
        guide.tvCleanNow.performClick();
        assertEquals(DiskCleanActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());

        guide = Robolectric.buildActivity(CleanGuidePageActivity.class, intent).setup().get();
        guide.tvSkip.performClick();
        assertEquals("cleaner.phoneclean.booster.antivirus.MainActivity", shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void thePermissionDialogKeepsItsMessageWhenItsScreenIsRecreated() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        // After recreate, the fragment manager restores the dialog as a new instance, so the
        // message passed to the constructor must come back from the fragment's saved state.
        new BasePermissionDialog("Allow usage access").show(controller.get().getSupportFragmentManager(), "permission");
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        BasePermissionDialog dialog = (BasePermissionDialog) controller.get().getSupportFragmentManager().findFragmentByTag("permission");
        assertEquals("Allow usage access", ((TextView) dialog.getDialog().findViewById(R.id.msg_view)).getText().toString());
    }
}
