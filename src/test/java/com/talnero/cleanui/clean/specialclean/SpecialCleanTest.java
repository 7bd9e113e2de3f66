/*
 * Robolectric tests that run the per-app scan screen into its clean screen and check the category
 * rows, byte totals, title bar colour and deletion. Helpers write zero-filled files under the
 * emulated external storage. idleUntil alternates real sleeps with main-looper time until a
 * condition holds, and row lays out the list so its view holders exist. Each test first calls
 * scanAndOpen, which runs the scan activity, takes the clean activity it starts and builds that
 * activity from the same intent, and then reads rows and the static total from
 * CleanSizeCalculator.
 */
package com.talnero.cleanui.clean.specialclean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnero.cleanui.clean.specialclean.holder.SubCleanSummaryViewHolder;
import com.talnero.cleanui.clean.specialclean.holder.SubSummaryViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import cleaner.phoneclean.booster.antivirus.CleanSizeCalculator;
import cleaner.phoneclean.booster.antivirus.ColorCalculator;
import cleaner.phoneclean.booster.antivirus.R;

@RunWith(RobolectricTestRunner.class)
public class SpecialCleanTest {

    /**
     * Parent folders are made first so nested paths work, and the file holds exactly `bytes` zero
     * bytes, so its length equals that count, which the size assertions rely on.
     */
    private static File file(String path, int bytes) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    /**
     * Polls at most 200 rounds. Each round sleeps 10 ms of real time so off-thread work can
     * progress, then advances the main looper clock by 100 ms so delayed posts run. That is about
     * 2 s of wall time and 20 s of looper time before the final assert fails.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    /** Runs the scan of the app and opens the clean screen it starts. */
    private static SpecialCleanActivity scanAndOpen(String app) throws InterruptedException {
        Intent start = new Intent().putExtra("type", app);
        SpecialScanActivity scan = Robolectric.buildActivity(SpecialScanActivity.class, start).setup().get();
        // The scan starts the clean screen only after its work completes, so the test waits until
        // a started intent is queued; peek leaves it there for the next line.
        idleUntil(() -> shadowOf(scan).peekNextStartedActivity() != null);
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(SpecialCleanActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(scan.isFinishing());
        // Building from the intent the scan sent passes its extras through, and the title check
        // expects the app name from the "type" extra followed by " Cleaner".
        SpecialCleanActivity clean = Robolectric.buildActivity(SpecialCleanActivity.class, next).setup().get();
        assertEquals(app + " Cleaner", ((TextView) clean.findViewById(R.id.tv_title)).getText().toString());
        return clean;
    }

    private static SubSummaryViewHolder row(SpecialCleanActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.special_list);
        // Robolectric does not lay out views on its own: measuring and laying out into a 1080x1920
        // box makes the RecyclerView create and bind holders, or findViewHolderForAdapterPosition
        // returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return (SubSummaryViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static int titleColor(SpecialCleanActivity activity) {
        return ((ColorDrawable) activity.mTitleBar.getBackground()).getColor();
    }

    @Test
    public void theScanListsEachFoundCategoryWithItsCountAndSize() throws Exception {
        // Images: 1000 + 2000 = 3000 bytes, and 3000 / 1024 = 2.93, shown as "2.9 KB". The
        // subfolder file still counts.
        file("WhatsApp/Media/WhatsApp Images/a.jpg", 1000);
        file("WhatsApp/Media/WhatsApp Images/Sent/b.jpg", 2000);
        // The voice note sits under the Android/media path and a dated subfolder, so that location
        // is scanned too.
        file("Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Voice Notes/202401/c.opus", 3000);
        file("WhatsApp/Media/WhatsApp Stickers/d.webp", 500);
        // The other app's 9000 bytes are absent from the 6500 total: 1000 + 2000 + 3000 + 500.
        file("Telegram/Telegram Images/other.jpg", 9000);

        SpecialCleanActivity activity = scanAndOpen("WhatsApp");

        assertEquals(3, activity.mFragment.mAdapter.getItemCount());
        SubSummaryViewHolder images = row(activity, 0);
        assertEquals("Images", text(images.mTvTitle));
        assertEquals("2 files", text(images.mTvDescription));
        assertEquals("2.9 KB", text(images.mTvSize));
        assertEquals("Voice notes and audio", text(row(activity, 1).mTvTitle));
        assertEquals("1 file", text(row(activity, 1).mTvDescription));
        // With the images row at 2 files and the voice row at 1, only the third row can hold the
        // 500-byte sticker that the total counts.
        SubSummaryViewHolder cache = row(activity, 2);
        assertTrue(cache instanceof SubCleanSummaryViewHolder);
        assertEquals(View.VISIBLE, ((SubCleanSummaryViewHolder) cache).mTvClean.getVisibility());
        assertFalse(row(activity, 0) instanceof SubCleanSummaryViewHolder);
        assertEquals(6500, CleanSizeCalculator.getTotalSize());
        assertEquals(View.GONE, activity.findViewById(R.id.special_empty).getVisibility());
    }

    @Test
    public void theCleanButtonDeletesTheCategoryAndLowersTheTotal() throws Exception {
        File kept = file("Telegram/Telegram Documents/report.pdf", 4000);
        // Sticker 1500 bytes in the app's cache folder; the video is grown with setLength to 300
        // MiB = 314572800 bytes without writing data.
        File sticker = file("Android/data/org.telegram.messenger/cache/x.webp", 1500);
        File video = new File(Environment.getExternalStorageDirectory(), "Telegram/Telegram Video/big.mp4");
        video.getParentFile().mkdirs();
        try (RandomAccessFile big = new RandomAccessFile(video, "rw")) {
            big.setLength(300L * 1024 * 1024);
        }
        SpecialCleanActivity activity = scanAndOpen("Telegram");
        assertEquals(ColorCalculator.RED, titleColor(activity));

        SubCleanSummaryViewHolder cache = (SubCleanSummaryViewHolder) row(activity, 2);
        // The clean-button row deletes directly, with no dialog; afterwards the total is 4000 +
        // 314572800, the sticker's 1500 removed.
        cache.mTvClean.performClick();
        idleUntil(() -> !sticker.exists() && CleanSizeCalculator.getTotalSize() == 4000 + 300L * 1024 * 1024);
        assertTrue(kept.exists() && video.exists());
        // The holder is fetched again because the list may rebind it after the update.
        cache = (SubCleanSummaryViewHolder) row(activity, 2);
        assertEquals("0B", text(cache.mTvSize));
        assertEquals(View.INVISIBLE, cache.mTvClean.getVisibility());

        // A plain row asks first; only the dialog's ok deletes.
        row(activity, 0).itemView.performClick();
        // Runs the posted work so the confirmation dialog is created and shown.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(video.exists());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> !video.exists() && CleanSizeCalculator.getTotalSize() == 4000);
        assertTrue(kept.exists());
        // Only the 4000-byte document is left, and 4000 / 1024 = 3.91 is shown as "3.9 KB".
        assertEquals("3.9 KB", text(activity.findViewById(R.id.special_total_size)));
        assertEquals(ColorCalculator.toStatusColor(0), titleColor(activity));
    }

    @Test
    public void withNothingFoundTheScreenSaysSo() throws Exception {
        // No files are written here, and the test expects an empty list and the empty-state text.
        SpecialCleanActivity activity = scanAndOpen("WhatsApp");
        assertEquals(0, activity.mFragment.mAdapter.getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.special_empty).getVisibility());
        assertEquals("No WhatsApp files found", text(activity.findViewById(R.id.special_empty)));
        assertEquals(activity.getResources().getColor(R.color.color_00986C), titleColor(activity));
    }
}
