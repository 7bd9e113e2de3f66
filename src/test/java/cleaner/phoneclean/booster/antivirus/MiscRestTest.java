/*
 * Exercises several small app helpers under Robolectric: a build-type string override read from
 * preferences, a task runner chain, temp-directory cleanup, long-press handling on a scalable
 * image view, and the entry download callback. The download callback is checked against a local
 * HTTP server, and a shared helper waits for its posted result before reading the file back.
 */
package cleaner.phoneclean.booster.antivirus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.lenovo.anyshare.entry.base.BaseEntryActivity;
import com.lenovo.anyshare.entry.base.Entry;
import com.sun.net.httpserver.HttpServer;
import com.talnero.base.core.utils.io.sfile.SFile;
import com.talnero.base.core.utils.lang.ObjectStore;
import com.talnero.photo.subscaleview.SubsamplingScaleImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MiscRestTest {
    /**
     * Bumped by the anonymous task and by the long-click listener; each test starts at zero
     * because JUnit 4 builds a new instance for every test method.
     */
    public int count;

    @Test
    public void buildOverridePicksTheResource() {
        Context context = ObjectStore.getContext();
        // The override "debug" must select the first resource id, and an unrecognised value such
        // as "nonsense" must fall back to the second.
        Prefs.putPref("override_build_type", "debug");
        assertEquals(context.getString(R.string.back), BuildStringResolver.resolveString(R.string.back, R.string.close));
        Prefs.putPref("override_build_type", "nonsense");
        assertEquals(context.getString(R.string.close), BuildStringResolver.resolveString(R.string.back, R.string.close));
    }

    @Test
    public void runnersRunTheWorkerAndEmptyTheTempDir() throws Exception {
        // execute has to run synchronously on this thread, since count is checked right after run
        // returns with no looper idling.
        new CallbackRunner(new CallbackTarget(new TaskHelper.Task() {
            @Override
            public void execute() {
                count++;
            }

            @Override
            public void callBackOnUIThread() {
            }
        })).run();
        assertEquals(1, count);
        File dir = DirectoryProvider.getTempDir().file;
        new File(dir, "sub").mkdirs();
        Files.write(new File(dir, "sub/a.tmp").toPath(), new byte[]{1});
        // Cleanup must remove nested content too: both the "sub" directory and its file have to go
        // for the listing to be empty, while the temp directory itself stays.
        new CleanupTask(new CleanupScheduler()).run();
        assertEquals(0, dir.listFiles().length);
    }

    @Test
    public void longPressFiresTheListenerOnce() {
        SubsamplingScaleImageView view = new SubsamplingScaleImageView(ObjectStore.getContext());
        new FrameLayout(ObjectStore.getContext()).addView(view);
        // Returning true marks the long click as handled; the increment lets the test count how
        // often the listener fires.
        view.setOnLongClickListener(v -> ++count > 0);
        Handler handler = new Handler(Looper.getMainLooper(), new LongPressHandler(view));
        // Messages 1 and 2 are only dispatched once the main looper is idled; counting those and
        // the direct performLongClick together, the listener must fire exactly once.
        handler.sendEmptyMessage(1);
        handler.sendEmptyMessage(2);
        shadowOf(Looper.getMainLooper()).idle();
        view.performLongClick();
        assertEquals(1, count);
    }

    /**
     * Writes the content, backdates the file's modification time by age milliseconds and runs the
     * status callback on a fresh activity. It then waits up to 250 × 20 ms = 5 s for the status to
     * leave DOWNLOADING, idling the main looper each round so results posted there are delivered,
     * and returns what the file holds afterwards.
     */
    public static String entryAfterCallback(Entry entry, String content, long age) throws Exception {
        Files.write(entry.file.file.toPath(), content.getBytes());
        entry.file.file.setLastModified(System.currentTimeMillis() - age);
        BaseEntryActivity activity = new BaseEntryActivity();
        activity.mEntry = entry;
        new EntryStatusCallback(activity).callback(null);
        for (int i = 0; i < 250 && activity.mEntryStatus == BaseEntryActivity.EntryStatus.DOWNLOADING; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(BaseEntryActivity.EntryStatus.DOWNLOADED, activity.mEntryStatus);
        return new String(Files.readAllBytes(entry.file.file.toPath()));
    }

    @Test
    public void staleOrBadEntryFileIsDownloadedAgain() throws Exception {
        // Port 0 lets the OS pick a free port, read back through getAddress when the URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.apk", exchange -> {
            exchange.sendResponseHeaders(200, 3);
            exchange.getResponseBody().write("new".getBytes());
            exchange.close();
        });
        server.start();
        try {
            File file = new File(ObjectStore.getContext().getCacheDir(), "app.apk");
            Files.write(file.toPath(), "old".getBytes());
            // The expected hash is taken from "old", so only that content matches it and "bad"
            // fails the check.
            String md5 = FileHashUtils.sampledMd5(file, 1024, 1024, 1024);
            Entry entry = new Entry("com.example.none", "http://127.0.0.1:" + server.getAddress().getPort()
                    + "/app.apk", new SFile(file), md5);
            long day = 24 * 3600 * 1000L;
            // With a matching hash, a 13-day-old file is kept and a 15-day-old one is fetched
            // again; a mismatching file is refetched even when only a day old.
            assertEquals("old", entryAfterCallback(entry, "old", 13 * day));
            assertEquals("new", entryAfterCallback(entry, "old", 15 * day));
            assertEquals("new", entryAfterCallback(entry, "bad", day));
        } finally {
            server.stop(0);
        }
    }
}
