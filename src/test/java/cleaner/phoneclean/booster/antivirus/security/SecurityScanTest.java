/*
 * Robolectric tests run the security scan against fake installed packages and check what the user
 * sees: the threat list, counts, the clean button, the uninstall round trip, back-press dialogs,
 * the complete screen's feed, and the install notification. install registers packages through the
 * shadow package manager, optionally backed by an APK file with given text. scan builds
 * SecurityActivity and waits until its fragment is added, not scanning, and the
 * CloudVirusScanClient instance is no longer running. The client's static stage delay is set to
 * zero before each test so scans finish quickly, and one test raises it to keep a scan in
 * progress.
 */
package cleaner.phoneclean.booster.antivirus.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import cleaner.phoneclean.booster.antivirus.CloudVirusScanClient;
import cleaner.phoneclean.booster.antivirus.CommonDialog;
import cleaner.phoneclean.booster.antivirus.R;
import cleaner.phoneclean.booster.antivirus.security.complete.SecurityCompleteActivity;
import cleaner.phoneclean.booster.antivirus.security.ui.SecurityFragment;

@RunWith(RobolectricTestRunner.class)
public class SecurityScanTest {
    /**
     * Written as the contents of a fake APK; the tests expect its hash to be on the scanner's
     * list.
     */
    private static final String EICAR = "X5O!P%@AP[4\\PZX54(P^)7CC)7}$EICAR-STANDARD-ANTIVIRUS-TEST-FILE!$H+H*";
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void fastStages() {
        // The field is static, so a value set by one test would carry over unless reset here.
        CloudVirusScanClient.sStageMillis = 0L;
    }

    /**
     * A null apkText leaves sourceDir unset, so only the package name can match a signature.
     * Otherwise the text is written as ASCII to a temp .apk that sourceDir points to, so its
     * contents can be hashed.
     */
    private void install(String packageName, String apkText) throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        if (apkText != null) {
            File apk = File.createTempFile("app", ".apk");
            try (FileOutputStream out = new FileOutputStream(apk)) {
                out.write(apkText.getBytes("US-ASCII"));
            }
            info.applicationInfo.sourceDir = apk.getPath();
        }
        shadowOf(this.context.getPackageManager()).installPackage(info);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("timed out", done.getAsBoolean());
        // The extra 2 s of looper time lets delayed UI steps after the scan, such as showing
        // results or moving to the next screen, run before asserting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private ActivityController<SecurityActivity> scan() throws InterruptedException {
        ActivityController<SecurityActivity> controller = Robolectric.buildActivity(SecurityActivity.class).setup();
        SecurityFragment fragment = controller.get().mFragment;
        // All three conditions are needed: a fragment that has not been added yet also reports not
        // scanning.
        waitFor(() -> fragment.isAdded() && !fragment.isScanning() && !CloudVirusScanClient.getInstance().isRunning());
        return controller;
    }

    @Test
    public void anAppOnTheSignatureListIsAThreatAndTheCountShowsOne() throws Exception {
        // "com.sample.trojan.sms" is matched by name with no APK and reported as
        // "Trojan.SMS.Test". The size bar then reads "1", there is one group, the virus area is
        // visible, clean is enabled, and the client counts 1.
        install("com.sample.trojan.sms", null);
        SecurityFragment fragment = scan().get().mFragment;
        assertEquals("1", fragment.mTotalSizeBar.getSizeTextView().getText().toString());
        assertEquals(1, fragment.virusResultAdapter.getGroupCount());
        assertEquals("Trojan.SMS.Test", fragment.virusResultAdapter.getChild(0, 0).getThreat());
        assertEquals(View.VISIBLE, fragment.flScanVirus.getVisibility());
        assertTrue(fragment.mCleanButton.isEnabled());
        assertEquals(1, CloudVirusScanClient.getInstance().getVirusCount());
    }

    @Test
    public void anApkWhoseHashIsOnTheListIsFoundInTheVirusStage() throws Exception {
        install("com.example.harmless.name", EICAR);
        // Only the package whose APK holds the listed text is flagged, so virusCount is 1, under a
        // group titled "virus" and keyed by package name.
        install("com.example.clean", "just an app");
        SecurityFragment fragment = scan().get().mFragment;
        assertEquals(1, fragment.virusCount);
        assertEquals("virus", fragment.virusResultAdapter.getGroup(0).getTitle());
        assertEquals("com.example.harmless.name", fragment.virusResultAdapter.getChild(0, 0).getPath());
    }

    @Test
    public void nothingFoundOpensTheCompleteScreen() throws Exception {
        install("com.example.clean", "just an app");
        SecurityActivity activity = scan().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SecurityCompleteActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /**
     * Clean starts ACTION_DELETE for "package:com.sample.spy.tracker". Once the package is removed
     * and the screen resumes, the recheck finds no threats left and opens the complete screen with
     * is_clean true.
     */
    @Test
    public void cleaningUninstallsTheSelectedAppAndAGoneAppEndsOnTheCompleteScreen() throws Exception {
        install("com.sample.spy.tracker", null);
        ActivityController<SecurityActivity> controller = scan();
        SecurityActivity activity = controller.get();
        activity.mFragment.mCleanButton.performClick();
        Intent delete = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals(Uri.parse("package:com.sample.spy.tracker"), delete.getData());

        shadowOf(this.context.getPackageManager()).removePackage("com.sample.spy.tracker");
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SecurityCompleteActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("is_clean", false));
    }

    /**
     * Of three threats, two are removed, so after resume the list and the size bar both show only
     * com.example.b.
     */
    @Test
    public void aPartialUninstallLeavesOnlyTheKeptThreatAndItsCount() throws Exception {
        install("com.example.a", EICAR);
        install("com.example.b", EICAR);
        install("com.sample.trojan.sms", null);
        ActivityController<SecurityActivity> controller = scan();
        SecurityFragment fragment = controller.get().mFragment;
        fragment.mCleanButton.performClick();
        shadowOf(this.context.getPackageManager()).removePackage("com.example.a");
        shadowOf(this.context.getPackageManager()).removePackage("com.sample.trojan.sms");
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, fragment.virusResultAdapter.getChildrenCount(0));
        assertEquals("com.example.b", fragment.virusResultAdapter.getChild(0, 0).getPath());
        assertEquals("1", fragment.mTotalSizeBar.getSizeTextView().getText().toString());
    }

    @Test
    public void untickingTheOnlyGroupTurnsTheCleanButtonOff() throws Exception {
        install("com.sample.trojan.sms", null);
        SecurityFragment fragment = scan().get().mFragment;
        // The group view is built directly from the adapter so its checkbox can be clicked.
        View row = fragment.virusResultAdapter.getGroupView(0, false, null, fragment.expandableListView.getListView());
        row.findViewById(R.id.virus_group_check).performClick();
        assertTrue(!fragment.mCleanButton.isEnabled());
        assertTrue(fragment.selectedGroupMap.isEmpty());
        // Unticking empties selectedGroupMap while tempGroupMap still holds one entry, and clean
        // turns off.
        assertEquals(1, fragment.tempGroupMap.size());
    }

    @Test
    public void backWhileScanningAsksToStopAndAScreenOpenedRightAfterStopReachesTheResult() throws Exception {
        install("com.sample.trojan.sms", null);
        // A 5000 ms stage delay keeps the scan running, so back asks whether to stop.
        CloudVirusScanClient.sStageMillis = 5000L;
        SecurityActivity activity = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        activity.onBackPressedEx();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CommonDialog);
        assertTrue(!activity.isFinishing());
        dialog.findViewById(R.id.dialog_cancel).performClick();
        // The dialog's cancel button stops the scan and finishes the screen.
        assertTrue(activity.isFinishing());
        CloudVirusScanClient.sStageMillis = 0L;
        // With the delay back at zero, a new scan started right after the stop still reaches the
        // result and shows one threat.
        SecurityFragment fragment = scan().get().mFragment;
        assertEquals("1", fragment.mTotalSizeBar.getSizeTextView().getText().toString());
    }

    @Test
    public void backWithThreatsLeftAsksToCleanThem() throws Exception {
        install("com.sample.fake.systemupdate", null);
        // After a scan that leaves a threat, back shows a CommonDialog and keeps the screen open.
        SecurityActivity activity = scan().get();
        activity.onBackPressedEx();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CommonDialog);
        assertTrue(dialog.isShowing());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void theCompleteScreenShowsItsFeed() {
        Intent intent = new Intent(this.context, SecurityCompleteActivity.class).putExtra("portal", "test");
        SecurityCompleteActivity activity = Robolectric.buildActivity(SecurityCompleteActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.phone_secure_feed).getVisibility());
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertTrue(list.getAdapter().getItemCount() >= 3);
        // The first feed card must have the id "Security_summary", and the feed holds at least
        // three items.
        assertEquals("Security_summary", ((com.talnero.entity.card.SZCard) ((cleaner.phoneclean.booster.antivirus.security.complete.feed.SecurityResultAdapter) list.getAdapter()).getItem(0)).getId());
    }

    @Test
    public void anInstallPostsTheScanPushOnceInSixHours() throws Exception {
        NotificationManager manager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        install("com.example.first", null);
        // The first ACTION_PACKAGE_ADDED broadcast posts one notification whose content intent
        // opens SecurityActivity.
        this.context.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.first")));
        waitFor(() -> shadowOf(manager).getAllNotifications().size() == 1);
        assertEquals(SecurityActivity.class.getName(),
                shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent().getComponent().getClassName());

        install("com.example.second", null);
        this.context.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.second")));
        // A second install right after gets real and looper time to post, yet the count stays at
        // one.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
    }
}
