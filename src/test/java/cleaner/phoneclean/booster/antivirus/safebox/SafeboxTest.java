/*
 * Robolectric tests drive the safebox from login to file handling: PIN and fingerprint entry,
 * first-time password setup, the photo/video type dialog, moving a file in and back out, video
 * playback, deleting the whole safebox behind a password check, and store edge cases. The helpers
 * write small fake picture files under the app's external files directory, save a PIN, type digits
 * into the PIN view, lay out a list to read its first row, and find dialogs by tag. Most helpers
 * idle the main looper, so posted work such as fragment commits and activity starts has run before
 * a test asserts. Work that finishes off the main thread is awaited with waitFor instead.
 */
package cleaner.phoneclean.booster.antivirus.safebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import cleaner.phoneclean.booster.antivirus.AppEntry;
import cleaner.phoneclean.booster.antivirus.R;
import cleaner.phoneclean.booster.antivirus.SafeboxUtils;
import cleaner.phoneclean.booster.antivirus.lock.psw.LockPinPasswordView;
import cleaner.phoneclean.booster.antivirus.lock.security.LockResetActivity;
import cleaner.phoneclean.booster.antivirus.lock.widget.PasswordData;
import cleaner.phoneclean.booster.antivirus.safebox.activity.SafeboxActivity;
import cleaner.phoneclean.booster.antivirus.safebox.activity.SafeboxListActivity;
import cleaner.phoneclean.booster.antivirus.safebox.activity.SafeboxLoginActivity;
import cleaner.phoneclean.booster.antivirus.safebox.dialog.FileTypeChooseDialog;
import cleaner.phoneclean.booster.antivirus.safebox.fingerprint.FingerCustomDialogFragment;
import cleaner.phoneclean.booster.antivirus.safebox.store.SafeBoxStoreStatus;
import cleaner.phoneclean.booster.antivirus.safebox.utils.SafeEnterType;

import com.talnero.tools.core.lang.ContentType;

@RunWith(RobolectricTestRunner.class)
public class SafeboxTest {
    /**
     * The Robolectric application, used for string resources and for reading the queue of started
     * activities through shadowOf(app).
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Polls up to 200 times, each round sleeping 20 ms of real time and then advancing the main
     * looper 100 ms. Background threads get real time to finish while their posted results, such
     * as toasts and adapter updates, run on the looper. In the worst case this takes about 4 s of
     * real time and 20 s of looper time, then fails with "timed out".
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Writes the text "picture <name>" to DCIM/<name>, creating the folder first, so the restore
     * test can compare the bytes. Calling it again with the same name recreates the file at that
     * path, which the last test uses to occupy the original location.
     */
    private File photo(String name) throws Exception {
        File file = new File(app.getExternalFilesDir(null), "DCIM/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("picture " + name).getBytes());
        }
        return file;
    }

    /**
     * Also selects PIN as the entry type, so the login screens show the PIN view.
     */
    private static void setPin(String pin) {
        PasswordData.savePinPassword(pin);
        PasswordData.setEnterType(SafeEnterType.PIN);
    }

    /**
     * The first idle lets the screen finish setting up before keys are sent. The second lets the
     * check that follows the last digit run, for example starting an activity or finishing, before
     * the caller asserts.
     */
    private static void type(Activity activity, String pin) {
        shadowOf(Looper.getMainLooper()).idle();
        LockPinPasswordView view = activity.findViewById(R.id.pin_password_view);
        for (char key : pin.toCharArray()) {
            view.onKey(key);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A RecyclerView creates no rows until it is measured and laid out, so a 1080x1920 pass forces
     * row 0 to be bound. It throws a NullPointerException if the list is empty.
     */
    private static String firstRowText(Activity activity, int listId, int viewId) {
        RecyclerView list = activity.findViewById(listId);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.getChildAt(0).findViewById(viewId)).getText().toString();
    }

    /**
     * Idling commits pending fragment transactions first; the result is null if no fragment
     * carries that tag.
     */
    private DialogFragment dialog(SafeboxActivity activity, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * A wrong PIN starts nothing and keeps the login open; the right one starts SafeboxActivity
     * and finishes login.
     */
    @Test
    public void enteringTheSafeboxNeedsTheRightPassword() {
        setPin("1357");
        SafeboxLoginActivity login = Robolectric.buildActivity(SafeboxLoginActivity.class).setup().get();
        type(login, "2468");
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(login.isFinishing());

        type(login, "1357");
        assertEquals(SafeboxActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    /**
     * With fingerprint enabled, hardware present and one finger enrolled, login shows a dialog
     * tagged "safebox_finger". A failed match only shows the wrong-password tip. A match starts
     * the home screen, and the second null read shows it was started exactly once.
     */
    @Test
    public void aRecognisedFingerOpensTheSafeboxOnceAndAnotherFingerOnlyTellsSo() {
        setPin("1357");
        PasswordData.setFingerprintEnabled(true);
        ShadowFingerprintManager sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        SafeboxLoginActivity login = Robolectric.buildActivity(SafeboxLoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        FingerCustomDialogFragment finger = (FingerCustomDialogFragment) login.getSupportFragmentManager().findFragmentByTag("safebox_finger");

        sensor.authenticationFails();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.lock_password_wrong), finger.mTipView.getText().toString());
        assertNull(shadowOf(app).getNextStartedActivity());

        sensor.authenticationSucceeds();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SafeboxActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * With no PIN saved, login at once starts LockResetActivity with portal "safebox_home_set".
     * The first typed PIN is the entry and the second the confirmation, after which reset finishes
     * and the PIN is stored. Cycling the login back to resume checks it stays open afterwards.
     */
    @Test
    public void withoutAPasswordTheFirstEntrySetsOneThroughTheSafeboxPortal() {
        PasswordData.setEnterType(SafeEnterType.PIN);
        ActivityController<SafeboxLoginActivity> controller = Robolectric.buildActivity(SafeboxLoginActivity.class).setup();
        SafeboxLoginActivity login = controller.get();
        Intent set = shadowOf(app).getNextStartedActivity();
        assertEquals(LockResetActivity.class.getName(), set.getComponent().getClassName());
        assertEquals("safebox_home_set", set.getStringExtra("portal"));

        LockResetActivity reset = Robolectric.buildActivity(LockResetActivity.class, set).setup().get();
        type(reset, "8642");
        assertFalse(reset.isFinishing());
        type(reset, "8642");
        assertTrue(reset.isFinishing());
        assertTrue(PasswordData.checkPassword("8642", PasswordData.getEnterType()));
        controller.pause().stop().restart().start().resume();
        assertFalse(login.isFinishing());
    }

    /**
     * Each of the three buttons dismisses the dialog, but only photo and video reach the listener,
     * so cancel adds nothing and exactly two types are collected.
     */
    @Test
    public void theTypeDialogReturnsPhotoOrVideoAndCancelReturnsNothing() {
        SafeboxActivity home = Robolectric.buildActivity(SafeboxActivity.class).setup().get();
        List<ContentType> chosen = new ArrayList<>();
        int[] buttons = {R.id.tv_select_photo, R.id.tv_select_video, R.id.cancel};
        for (int button : buttons) {
            FileTypeChooseDialog dialog = new FileTypeChooseDialog();
            dialog.setSelectListener(chosen::add);
            dialog.show(home.getSupportFragmentManager(), "type");
            shadowOf(Looper.getMainLooper()).idle();
            dialog.getView().findViewById(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(home.getSupportFragmentManager().findFragmentByTag("type"));
        }
        assertEquals(List.of(ContentType.PHOTO, ContentType.VIDEO), chosen);
    }

    /**
     * The add button opens the dialog tagged "choose_type", and its photo button starts an
     * ACTION_PICK for a result. The file Uri fed back is imported off the main thread, hence the
     * wait for the success toast with a count of 1. Afterwards the file is gone from its old place
     * and the home row reads a count of 1.
     */
    @Test
    public void anAddedPhotoMovesIntoTheSafeboxIsListedAndMovesBackOut() throws Exception {
        File original = photo("beach.jpg");
        SafeboxActivity home = Robolectric.buildActivity(SafeboxActivity.class).setup().get();
        home.findViewById(R.id.add).performClick();
        dialog(home, "choose_type").getView().findViewById(R.id.tv_select_photo).performClick();
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(original)));
        String added = app.getString(R.string.safebox_add_success, 1);
        waitFor(() -> added.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(original.exists());
        assertEquals(app.getString(R.string.safebox_count, 1), firstRowText(home, R.id.entry_list, R.id.count));

        ((RecyclerView) home.findViewById(R.id.entry_list)).getChildAt(0).performClick();
        // Tapping the category row starts SafeboxListActivity; that same intent is used to build
        // the list screen.
        Intent open = shadowOf(app).getNextStartedActivity();
        SafeboxListActivity list = Robolectric.buildActivity(SafeboxListActivity.class, open).setup().get();
        assertEquals("beach.jpg", firstRowText(list, R.id.list, R.id.name));
        // With no row checked, the right button stays disabled and each row's "more" view is
        // hidden.
        assertFalse(list.getRightButton().isEnabled());
        assertEquals(View.GONE, ((RecyclerView) list.findViewById(R.id.list)).getChildAt(0).findViewById(R.id.more).getVisibility());

        ((RecyclerView) list.findViewById(R.id.list)).getChildAt(0).findViewById(R.id.check).performClick();
        // Checking the row and pressing the right button restores it. Once the adapter is empty,
        // the original path holds the same bytes again and the photo count is 0.
        list.getRightButton().performClick();
        waitFor(() -> list.mAdapter.getItemCount() == 0);
        assertEquals("picture beach.jpg", new String(Files.readAllBytes(original.toPath())));
        assertEquals(0, SafeboxUtils.getCount(ContentType.PHOTO));
    }

    @Test
    public void aSafeboxVideoPlaysInTheSystemPlayer() throws Exception {
        // Stores the video through SafeboxUtils directly; the list screen takes its type as the
        // string "VIDEO".
        SafeboxUtils.addFile(photo("trip.mp4").getPath(), ContentType.VIDEO);
        Intent open = new Intent(app, SafeboxListActivity.class).putExtra(SafeboxListActivity.EXTRA_TYPE, "VIDEO");
        SafeboxListActivity list = Robolectric.buildActivity(SafeboxListActivity.class, open).setup().get();
        // Called only so the list lays out and row 0 exists to be clicked.
        firstRowText(list, R.id.list, R.id.name);
        ((RecyclerView) list.findViewById(R.id.list)).getChildAt(0).performClick();
        Intent play = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/*", play.getType());
        assertEquals("content", play.getData().getScheme());
    }

    @Test
    public void deletingTheSafeboxAsksThePasswordAndThenRestoresItsFiles() throws Exception {
        setPin("1357");
        File original = photo("party.jpg");
        assertEquals(SafeBoxStoreStatus.STATUS_SUCCESS, SafeboxUtils.addFile(original.getPath(), ContentType.PHOTO));
        SafeboxActivity home = Robolectric.buildActivity(SafeboxActivity.class).setup().get();
        // The right button opens the dialog tagged "safebox_settings"; its first row leads to
        // deletion.
        home.getRightButton().performClick();
        DialogFragment settings = dialog(home, "safebox_settings");
        RecyclerView rows = settings.getView().findViewById(R.id.list);
        rows.measure(1080, 1920);
        rows.layout(0, 0, 1080, 1920);
        // Drawing the rows leaves the dialog open; picking one closes it.
        assertTrue(settings.getDialog().isShowing());
        rows.getChildAt(0).performClick();
        assertNull(dialog(home, "safebox_settings"));

        Intent verify = shadowOf(home).getNextStartedActivityForResult().intent;
        // The verification request carries mPurpose 4, and the same intent is used to build the
        // reset screen.
        assertEquals(4, verify.getIntExtra("mPurpose", 0));
        LockResetActivity reset = Robolectric.buildActivity(LockResetActivity.class, verify).setup().get();
        type(reset, "0000");
        assertFalse(reset.isFinishing());
        // A wrong PIN keeps reset open, and a cancelled result leaves the file inside the safebox.
        shadowOf(home).receiveResult(verify, Activity.RESULT_CANCELED, null);
        assertFalse(original.exists());

        type(reset, "1357");
        // The right PIN sets RESULT_OK. Delivering it to home deletes the safebox off the main
        // thread, puts the file back, and clears the count and records.
        assertEquals(Activity.RESULT_OK, shadowOf(reset).getResultCode());
        shadowOf(home).receiveResult(verify, Activity.RESULT_OK, null);
        String deleted = app.getString(R.string.safebox_deleted);
        waitFor(() -> deleted.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(original.exists());
        assertEquals(0, SafeboxUtils.getCount(ContentType.PHOTO));
        assertTrue(SafeboxUtils.getRecords().getAll().isEmpty());
    }

    @Test
    public void removingNoItemsLeavesTheListAsItIs() throws Exception {
        SafeboxUtils.addFile(photo("dog.jpg").getPath(), ContentType.PHOTO);
        Intent open = new Intent(app, SafeboxListActivity.class).putExtra(SafeboxListActivity.EXTRA_TYPE, "PHOTO");
        SafeboxListActivity list = Robolectric.buildActivity(SafeboxListActivity.class, open).setup().get();
        // An empty removal list leaves the single stored photo in the adapter.
        list.mAdapter.removeItems(new ArrayList<>());
        assertEquals(1, list.mAdapter.getItemCount());
    }

    @Test
    public void aMissingFileIsAnErrorAndAnOccupiedPathKeepsTheFileInTheSafebox() throws Exception {
        // A source path that does not exist yields STATUS_ERROR rather than STATUS_FAIL.
        assertEquals(SafeBoxStoreStatus.STATUS_ERROR, SafeboxUtils.addFile("/nowhere/none.jpg", ContentType.PHOTO));
        File original = photo("cat.jpg");
        SafeboxUtils.addFile(original.getPath(), ContentType.PHOTO);
        // Recreating a file at the original path leaves restore nowhere to write, so it returns
        // STATUS_FAIL and the entry stays stored with a count of 1.
        photo("cat.jpg");
        AppEntry stored = (AppEntry) SafeboxUtils.listItems(ContentType.PHOTO).get(0);
        assertTrue(SafeboxUtils.Checker.isSafebox(stored));
        assertEquals(SafeBoxStoreStatus.STATUS_FAIL, SafeboxUtils.restore(stored));
        assertEquals(1, SafeboxUtils.getCount(ContentType.PHOTO));
        // deleteSafebox returns 1 here, with that one entry still stored.
        assertEquals(1, SafeboxUtils.deleteSafebox());
    }
}
