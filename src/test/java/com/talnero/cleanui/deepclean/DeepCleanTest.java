/*
 * Robolectric tests for the deep-clean analysis and the screens built on it: result grouping,
 * dashboard tiles, the file manager list, app cleanup, photo content views, the big-content screen
 * and music playback. Before each test makeFiles writes one file one byte over the big-file
 * threshold, two photos with identical contents in different folders, a screenshot and a photo
 * with other contents. Most tests run analyze() on the AnalysisManager singleton and then open a
 * screen whose intent extra holds an analysis type string. The screen reads that type's result
 * from the singleton, and waitFor pumps the main looper while loads and deletes finish.
 */
package com.talnero.cleanui.deepclean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.lenovo.anyshare.analyze.clean.AnalyzeType;
import com.talnero.cleanui.clean.ui.BigContentActivity;
import com.talnero.cleanui.clean.ui.ContentActivity;
import com.talnero.cleanui.clean.ui.DeepCleanActivity;
import com.talnero.widget.dialog.confirm.ConfirmDialogFragment;
import com.talnero.cleanui.clean.ui.MediaAppActivity;
import com.talnero.cleanui.clean.ui.fragment.MediaAppFragment;

import cleaner.phoneclean.booster.antivirus.ui.ScanPageActivity;

import androidx.recyclerview.widget.RecyclerView;

import com.talnero.cleanui.base.MediaState;
import com.talnero.cleanui.music.holder.MusicChildHolder;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import cleaner.phoneclean.booster.antivirus.AnalysisManager;
import cleaner.phoneclean.booster.antivirus.AnalyzeResult;
import cleaner.phoneclean.booster.antivirus.AppEntry;
import cleaner.phoneclean.booster.antivirus.EventListener;
import cleaner.phoneclean.booster.antivirus.EventNotifier;
import cleaner.phoneclean.booster.antivirus.MusicPlayerManager;

@RunWith(RobolectricTestRunner.class)
public class DeepCleanTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set afresh by makeFiles before each test; root is the emulated external storage folder.
     */
    private File root;
    private File big;
    private File dupA;
    private File dupB;
    private File shot;

    @Before
    public void makeFiles() throws IOException {
        root = Environment.getExternalStorageDirectory();
        big = new File(root, "Download/movie.bin");
        big.getParentFile().mkdirs();
        try (RandomAccessFile file = new RandomAccessFile(big, "rw")) {
            // setLength grows the file without writing data; being one byte over the threshold
            // makes it count as big whether that check is strict or not.
            file.setLength(AnalysisManager.BIG_FILE_SIZE + 1);
        }
        // Both photos hold the same 10 ASCII bytes, which is where the "10 B" and "20 B" labels
        // below come from; the screenshot holds 12.
        dupA = write(new File(root, "DCIM/a.jpg"), "same photo");
        dupB = write(new File(root, "Pictures/b.jpg"), "same photo");
        shot = write(new File(root, "Pictures/Screenshots/shot.png"), "a screenshot");
        // A fourth photo with different bytes: it is not a duplicate, but it brings ALL_PHOTOS to
        // 4, and the four photos sit in three folders (DCIM, Pictures, Pictures/Screenshots), as
        // many as the three PHOTOS groups expected.
        write(new File(root, "Pictures/c.jpg"), "other photo");
    }

    private static File write(File file, String text) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes());
        }
        return file;
    }

    /**
     * Up to 200 rounds of a 25 ms sleep; idle() runs only tasks already due and does not move the
     * looper clock, so delayed posts are not reached.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Returns the entries of the first child group only, or an empty list when the result has no
     * children.
     */
    private static List<AppEntry> entries(AnalyzeType type) {
        AnalyzeResult result = AnalysisManager.getInstance().getResult(type);
        return result.getChildren().isEmpty() ? List.of() : result.getChildren().get(0).getEntries();
    }

    @Test
    public void analysisSortsFilesIntoGroups() {
        // Results are read straight after analyze() returns, so this test expects the analysis to
        // be done by then.
        AnalysisManager.getInstance().analyze();
        // The .bin file goes to the "other" big-file group, which is why BIGFILE_PHOTO is empty.
        assertEquals(big.getAbsolutePath(), entries(AnalyzeType.BIGFILE_OTHER).get(0).getPath());
        assertEquals(1, entries(AnalyzeType.BIG_FILE).size());
        assertTrue(entries(AnalyzeType.BIGFILE_PHOTO).isEmpty());
        List<AnalyzeResult> dups = AnalysisManager.getInstance().getResult(AnalyzeType.DUPLICATE_PHOTOS).getChildren();
        assertEquals(1, dups.size());
        assertEquals(2, dups.get(0).getEntries().size());
        assertEquals(1, AnalysisManager.getInstance().getResult(AnalyzeType.DUPLICATE_FILES).getChildren().size());
        assertEquals(shot.getAbsolutePath(), entries(AnalyzeType.SCREENSHOTS).get(0).getPath());
        assertEquals(4, entries(AnalyzeType.ALL_PHOTOS).size());
        assertEquals(3, AnalysisManager.getInstance().getResult(AnalyzeType.PHOTOS).getChildren().size());
        // The type names are lowercase with underscores and fromString maps them back; the intent
        // extras in the other tests are written in this form.
        assertEquals("big_file", AnalyzeType.BIG_FILE.toString());
        assertEquals(AnalyzeType.DUPLICATE_FILES, AnalyzeType.fromString("duplicate_files"));
    }

    /**
     * Registers a bare package with the shadow package manager so the app-cleanup list has an
     * entry.
     */
    private void installApp(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void deepCleanShowsTileCountsAndOpensBigFiles() throws Exception {
        installApp("com.example.notes");

        DeepCleanActivity activity = Robolectric.buildActivity(DeepCleanActivity.class).setup().get();
        // Both tiles load in the background, so the test polls until they report data before
        // reading their text.
        waitFor(() -> activity.bigCleanView.hasData() && activity.appCleanView.hasData());
        // Only the leading count is checked: one big file, two duplicate photos and the one
        // installed package.
        assertTrue(activity.bigCleanView.mInfo.getText().toString().startsWith("1 item"));
        assertTrue(activity.dupCleanView.mInfo.getText().toString().startsWith("2 items"));
        assertTrue(activity.appCleanView.mInfo.getText().toString().startsWith("1 item"));

        activity.bigCleanView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DeepCleanFileManagerActivity.class.getName(), next.getComponent().getClassName());
        // The tile passes the same string that AnalyzeType.BIG_FILE.toString() gives.
        assertEquals("big_file", next.getStringExtra(DeepCleanFileManagerActivity.FILE_TYPE));
    }

    @Test
    public void fileManagerDeletesTheSelectedFile() throws Exception {
        AnalysisManager.getInstance().analyze();
        Intent intent = new Intent(app, DeepCleanFileManagerActivity.class)
                .putExtra(DeepCleanFileManagerActivity.FILE_TYPE, "duplicate_files");
        DeepCleanFileManagerActivity activity = Robolectric.buildActivity(DeepCleanFileManagerActivity.class, intent).setup().get();
        assertEquals("(2)", activity.mFileCountTextView.getText().toString());
        // Delete stays disabled until at least one row is selected.
        assertFalse(activity.mDeleteFileView.isEnabled());

        activity.mRecycleView.measure(0, 0);
        activity.mRecycleView.layout(0, 0, 1080, 1920);
        activity.mRecycleView.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(activity.mDeleteFileView.isEnabled());
        // One 10-byte duplicate selected gives the label "Delete(10 B)".
        assertEquals("Delete(10 B)", activity.mDeleteFileView.getText().toString());

        activity.mDeleteFileView.performClick();
        // mIsDelete is polled because the delete completes asynchronously.
        waitFor(() -> activity.mIsDelete);
        // The order of the two rows is not fixed, so the test only checks that they are no longer
        // both present.
        assertFalse(dupA.exists() && dupB.exists());
        assertEquals("(1)", activity.mFileCountTextView.getText().toString());
        assertEquals("10 B", activity.mTotalSizeTextView.getText().toString());
        assertFalse(activity.mDeleteFileView.isEnabled());
        // the set has one file left, so it is no duplicate any more
        assertTrue(AnalysisManager.getInstance().getResult(AnalyzeType.DUPLICATE_PHOTOS).getChildren().isEmpty());

        List<String> updates = new ArrayList<>();
        EventListener listener = (key, value) -> updates.add(key);
        // The listener is removed right after the click so the singleton notifier does not keep
        // it, and the click must send exactly one update before finishing.
        EventNotifier.getInstance().addListener("deep_clean_update", listener);
        activity.getLeftButton().performClick();
        EventNotifier.getInstance().removeListener("deep_clean_update", listener);
        assertEquals(List.of("deep_clean_update"), updates);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fileManagerSelectAllAndEmptyType() {
        AnalysisManager.getInstance().analyze();
        Intent intent = new Intent(app, DeepCleanFileManagerActivity.class)
                .putExtra(DeepCleanFileManagerActivity.FILE_TYPE, "big_file");
        DeepCleanFileManagerActivity activity = Robolectric.buildActivity(DeepCleanFileManagerActivity.class, intent).setup().get();
        // Select-all over "big_file" selects the single big file; clearing it disables delete
        // again.
        activity.mSelectAllView.setChecked(true);
        assertEquals(1, activity.mFileManagerAdapter.getSelectedData().size());
        activity.mSelectAllView.setChecked(false);
        assertFalse(activity.mDeleteFileView.isEnabled());

        // No video files were written, so this type shows its empty view; with no FILE_TYPE extra
        // at all the screen finishes at once.
        DeepCleanFileManagerActivity empty = Robolectric.buildActivity(DeepCleanFileManagerActivity.class,
                new Intent(app, DeepCleanFileManagerActivity.class).putExtra(DeepCleanFileManagerActivity.FILE_TYPE, "videos")).setup().get();
        assertEquals(View.VISIBLE, empty.mEmptyView.getVisibility());
        assertTrue(Robolectric.buildActivity(DeepCleanFileManagerActivity.class).setup().get().isFinishing());
    }

    @Test
    public void appCleanupListsAndUninstallsAnInstalledApp() throws Exception {
        installApp("com.example.notes");
        MediaAppActivity activity = Robolectric.buildActivity(MediaAppActivity.class).setup().get();
        MediaAppFragment fragment = activity.mediaAppFragment;
        // The app list fills in the background; the one package installed above is expected to be
        // the only entry.
        waitFor(() -> fragment.mApps.size() == 1);
        assertEquals("com.example.notes", fragment.mApps.get(0).getPackageName());
        assertFalse(fragment.mUninstallView.isEnabled());

        fragment.mListView.measure(0, 0);
        fragment.mListView.layout(0, 0, 1080, 1920);
        fragment.mListView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // With a row selected, uninstall starts the platform delete action for a package: URI.
        fragment.mUninstallView.performClick();
        Intent uninstall = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.example.notes", uninstall.getDataString());
    }

    @Test
    public void scanPageOpensThePhotoResults() throws Exception {
        ScanPageActivity activity = Robolectric.buildActivity(ScanPageActivity.class).setup().get();
        // The scan page runs the analysis, starts ContentActivity and finishes itself; the four
        // photos afterwards show the analysis ran.
        waitFor(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, entries(AnalyzeType.ALL_PHOTOS).size());
    }

    @Test
    public void contentInEditModeDeletesTheSelectedPhotos() throws Exception {
        AnalysisManager.getInstance().analyze();
        Intent intent = new Intent(app, ContentActivity.class).putExtra(ContentActivity.ANALYZE_TYPE, "duplicate_photos")
                .putExtra(ContentActivity.CONTENT_DISPLAY_MODE, "edit");
        ContentActivity activity = Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, activity.mControlView.getVisibility());
        assertFalse(activity.mBottomDelete.isEnabled());

        // In edit mode the right button selects all: two 10-byte photos give "Delete (20 B)".
        activity.getRightButton().performClick();
        assertEquals(2, activity.mFileManageView.getSelectedItemCount());
        assertEquals("Delete (20 B)", activity.mBottomDelete.getText().toString());

        activity.mBottomDelete.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ConfirmDialogFragment dialog = (ConfirmDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("deleteItem");
        // The photo is still there while the dialog waits, and only its positive button deletes.
        assertTrue(dupA.exists());
        ((android.app.AlertDialog) dialog.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> activity.mIsDelete);
        assertFalse(dupA.exists() || dupB.exists());
        // The screenshot is not in the duplicate group, so it is kept.
        assertTrue(shot.exists());
        assertTrue(activity.mFileManageView.getAllSelectable().isEmpty());
        assertFalse(activity.mBottomDelete.isEnabled());
    }

    @Test
    public void contentNormalModeEditsOnDemandAndBackLeavesEditing() {
        AnalysisManager.getInstance().analyze();
        // With no mode extra the control view is hidden. The right button turns editing on, the
        // first back turns it off without finishing, and the second back finishes.
        Intent intent = new Intent(app, ContentActivity.class).putExtra(ContentActivity.ANALYZE_TYPE, "big_file");
        ContentActivity activity = Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
        assertEquals(View.GONE, activity.mControlView.getVisibility());
        assertEquals(1, activity.mFileManageView.getAllSelectable().size());

        activity.getRightButton().performClick();
        assertTrue(activity.mIsEditable);
        activity.onLeftButtonClick();
        assertFalse(activity.mIsEditable);
        assertFalse(activity.isFinishing());
        activity.onLeftButtonClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void contentBrowseModeKeepsTheEditButtonHidden() {
        AnalysisManager.getInstance().analyze();
        Intent intent = new Intent(app, ContentActivity.class).putExtra(ContentActivity.ANALYZE_TYPE, "big_file")
                .putExtra(ContentActivity.CONTENT_DISPLAY_MODE, "browse");
        ContentActivity activity = Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
        assertEquals(1, activity.mFileManageView.getAllSelectable().size());
        // Browse mode is checked as not VISIBLE, so either GONE or INVISIBLE passes.
        assertTrue(activity.getRightButton().getVisibility() != View.VISIBLE);
    }

    @Test
    public void deepCleanSecondUpdateLeavesNoDialogShowing() throws Exception {
        DeepCleanActivity activity = Robolectric.buildActivity(DeepCleanActivity.class).setup().get();
        waitFor(() -> activity.bigCleanView.hasData());
        // Two update events are sent back to back; afterwards the loading dialog and every dialog
        // shown so far must have ended up hidden.
        EventNotifier.getInstance().notifyListeners("deep_clean_update");
        EventNotifier.getInstance().notifyListeners("deep_clean_update");
        waitFor(() -> !activity.deepLoadDialog.isShowing());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void fileManagerRecycledCoverPreviewsOnlyMedia() {
        FileManagerAdapter adapter = new FileManagerAdapter(app, "big_file");
        List<AppEntry> previewed = new ArrayList<>();
        adapter.setOnItemClickListener(new FileManagerAdapter.OnItemClickListener() {
            public void onItemClick(int position) {
            }

            public void onPreviewClick(AppEntry data) {
                previewed.add(data);
            }
        });
        adapter.setData(List.of(new AppEntry(null, "a.mp3", "/sdcard/a.mp3", 1), new AppEntry(null, "b.bin", "/sdcard/b.bin", 1)));
        FileManagerAdapter.FileItemViewHolder holder =
                (FileManagerAdapter.FileItemViewHolder) adapter.onCreateViewHolder(new FrameLayout(app), 0);
        // The single holder is bound to the .mp3 entry and then rebound to the .bin entry, as on
        // recycling, so the cover click must follow the later entry and preview nothing.
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        holder.cover.performClick();
        assertTrue(previewed.isEmpty());
    }

    @Test
    public void bigContentListsDuplicatesAndDeletesThem() throws Exception {
        AnalysisManager.getInstance().analyze();
        Intent intent = new Intent(app, BigContentActivity.class).putExtra("type", "duplicate_files");
        BigContentActivity activity = Robolectric.buildActivity(BigContentActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.mLocalPage.getItemCount());
        assertEquals("Select files", activity.mTitleView.getText().toString());
        assertFalse(activity.mBtnDelete.isEnabled());

        // The check button selects both duplicates, and the title shows "2 files selected".
        activity.mCheckButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2 files selected", activity.mTitleView.getText().toString());
        assertTrue(activity.mBtnDelete.isEnabled());

        activity.mBtnDelete.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((ConfirmDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("deleteItem")).builder.okListener.onOK();
        waitFor(() -> activity.mLocalPage.getItemCount() == 0);
        assertFalse(dupA.exists() || dupB.exists());
        // Without a "type" extra this screen finishes at once.
        assertTrue(Robolectric.buildActivity(BigContentActivity.class).setup().get().isFinishing());
    }

    @Test
    public void musicRowPlaysTheChosenTrack() throws Exception {
        File song = write(new File(root, "Music/song.mp3"), "not really audio");
        // The file holds text, not audio; the shadow player is told this source lasts 180000 ms (3
        // minutes) with no preparation delay, so it can prepare and play.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(180000, 0));
        AnalysisManager.getInstance().analyze();
        Intent intent = new Intent(app, ContentActivity.class).putExtra(ContentActivity.ANALYZE_TYPE, "musics");
        ContentActivity activity = Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
        RecyclerView list = activity.mFileManageView.mRecyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The song's child row is expected at adapter position 1.
        MusicChildHolder holder = (MusicChildHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals("song.mp3", holder.mName.getText().toString());

        // The first click plays the track: it becomes the current music, its play animation shows
        // and its play count reaches 1. A second click pauses.
        holder.mMoreBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(song.getAbsolutePath(), MusicPlayerManager.getCurrentMusic().getPath());
        assertTrue(MusicPlayerManager.isPlaying());
        assertEquals(View.VISIBLE, holder.mPlayAnimView.getVisibility());
        assertEquals(1, holder.mData.getPlayCount());
        holder.mMoreBtn.performClick();
        assertEquals(MediaState.PAUSED, MusicPlayerManager.getState());
        // The player manager is static, so it is released to keep its state out of later tests.
        MusicPlayerManager.release();
    }
}
