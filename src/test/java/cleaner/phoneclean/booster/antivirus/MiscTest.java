/*
 * Covers a mixed set of app components under Robolectric: the high-priority WorkManager worker and
 * its start-up scheduling, HTTP posting and uploading with trace headers, file hashing by samples,
 * an object pool, entry sorting, a Lottie repeater and a Room record table. Static helpers build
 * the inputs each test feeds to the code under check: worker parameters, digests, large files,
 * entries and records. A lifecycle plugin resets WorkManager between tests so that each test's
 * work runs against its own Application.
 */
package cleaner.phoneclean.booster.antivirus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import androidx.room.Room;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.SynchronousExecutor;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.DrawingContent;
import com.airbnb.lottie.model.content.Repeater;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.model.layer.Layer;
import com.airbnb.lottie.model.layer.SolidLayer;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.brivatix.core.worker.HighPriorityWork;
import com.talnero.siplayer.basic.db.PlayerDatabase;
import com.talnero.siplayer.basic.db.PlayerRecord;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.RandomAccessFile;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;
import okio.Okio;

@RunWith(RobolectricTestRunner.class)
public class MiscTest {

    /**
     * Builds the worker directly, outside WorkManager, so doWork can be called on the test thread.
     * The input's "from" value shows up in the scene the worker logs, so "boot" gives worker-boot.
     * The single tag "t1" is what the BG_Worker log later shows as tags=[t1].
     */
    public static HighPriorityWork worker(Context context, String from) {
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(),
                new Data.Builder().putString("from", from).build(), Collections.singletonList("t1"),
                new WorkerParameters.RuntimeExtras(), 0, 0, new SynchronousExecutor(), null,
                WorkerFactory.getDefaultWorkerFactory(), null, null);
        return new HighPriorityWork(context, params);
    }

    /**
     * Robolectric makes an Application for each test, but WorkManager would keep the first test's
     * one and run every later test's work with it: this plugin (named in META-INF/services) lets
     * each test's Application start its own WorkManager once the last test's work has ended.
     */
    public static class FreshWorkManager implements TestEnvironmentLifecyclePlugin {
        @Override
        public void onSetupApplicationState() {
            try {
                // The default instance is a private static field, so it is read and cleared
                // through reflection.
                Field instance = WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
                instance.setAccessible(true);
                WorkManagerImpl last = (WorkManagerImpl) instance.get(null);
                if (last != null) {
                    // its workers would otherwise point ObjectStore at that test's Application
                    for (Executor executor : Arrays.asList(last.getConfiguration().getTaskExecutor(),
                            last.getConfiguration().getExecutor())) {
                        ((ExecutorService) executor).shutdownNow();
                        // shutdownNow interrupts running work, and the wait of up to 30 s keeps
                        // that work from touching the next test; a timeout fails setup rather than
                        // letting two tests overlap.
                        if (!((ExecutorService) executor).awaitTermination(30, TimeUnit.SECONDS)) {
                            throw new IllegalStateException("the last test's work still runs");
                        }
                    }
                }
                // Clearing both the instance and the delegate leaves no WorkManager from the last
                // test for the new Application to pick up.
                instance.set(null, null);
                WorkManagerImpl.setDelegate(null);
            } catch (ReflectiveOperationException | InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Test
    public void workerRunsAfterTheAppStarts() throws Exception {
        // Polls for up to 200 × 25 ms = 5 s, idling the main looper each round, because the work
        // enqueued at app start runs on WorkManager's own threads.
        for (int i = 0; i < 200 && Prefs.getPrefLong("job_scheduler_start", 0L) == 0; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly 1, not just non-zero, so a second recording within one test would fail.
        assertEquals(1L, Prefs.getPrefLong("job_scheduler_start", 0L));
    }

    @Test
    public void workerRecordsReportsAndClearsItsFlag() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The app must already have enqueued work tagged with the worker's class name before the
        // test calls doWork itself.
        assertFalse("enqueued at start", WorkManager.getInstance(app)
                .getWorkInfosByTag(HighPriorityWork.class.getName()).get().isEmpty());
        // The storage permission is what allows the crash record to be written; the next test
        // shows that no file appears without it.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Set beforehand so the test can see the worker clear it.
        SettingsStore.getInstance().setFlag("worker-boot", true);
        ShadowLog.clear();

        ListenableWorker.Result result = worker(app, "boot").doWork();

        assertEquals(ListenableWorker.Result.success(), result);
        assertEquals(1L, Prefs.getPrefLong("job_scheduler_boot", 0L));
        // With a default of true, a false result can only come from a stored false, not from a
        // missing key.
        assertFalse(app.getSharedPreferences("settings", 0).getBoolean("worker-boot", true));
        assertTrue("crash record flushed", CrashLogger.getLogFile().length() > 0);
        String log = ShadowLog.getLogs().toString();
        // The scene worker-boot ties the exit report to the flag name set above.
        assertTrue(log, log.contains("Worker_Exit {scene=worker-boot}"));
        assertTrue(log, log.contains("BG_Worker") && log.contains("portal=HighPriority")
                && log.contains("tags=[t1]"));
    }

    @Test
    public void workerSkipsTheExitReportWithoutPermissionOrOnExit() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Without the storage permission, no crash record file is written.
        worker(app, "boot").doWork();
        assertFalse(CrashLogger.getLogFile().exists());
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowLog.clear();
        // Even with the permission granted, the "EXIT" source skips the file and leaves only a
        // track line in the log.
        worker(app, "EXIT").doWork();
        assertFalse(CrashLogger.getLogFile().exists());
        assertTrue(ShadowLog.getLogs().toString().contains("track: worker-EXIT"));
    }

    @Test
    public void httpRequestsPostAndUploadToALocalServer() throws Exception {
        // The server handles requests on its own thread, hence a concurrent map.
        Map<String, String> got = new ConcurrentHashMap<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Keys each request's trace_id header, portal header and body by HTTP method, so the POST
        // and PUT results stay apart; a response length of -1 sends the 200 with no body.
        server.createContext("/", exchange -> {
            got.put(exchange.getRequestMethod() + " trace_id", exchange.getRequestHeaders().getFirst("trace_id"));
            got.put(exchange.getRequestMethod() + " portal", exchange.getRequestHeaders().getFirst("portal"));
            got.put(exchange.getRequestMethod() + " body", new String(readAll(exchange.getRequestBody())));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/up";
            try (Response response = HttpRequests.postBytes("home", url, null, "hello".getBytes(), 1000, 1000).execute()) {
                assertEquals(200, response.code());
            }
            assertEquals("hello", got.get("POST body"));
            assertEquals("home", got.get("POST portal"));
            // Each request carries a trace id of 32 lower-case hex digits.
            assertTrue(got.get("POST trace_id").matches("[0-9a-f]{32}"));

            File file = File.createTempFile("upload", ".txt");
            Files.write(file.toPath(), "0123456789".getBytes());
            long[] progress = new long[2];
            // uploadFile sends the file as a PUT body and reports progress as (written, total);
            // for the 10-byte file the last report must be 10 of 10.
            try (Response response = HttpRequests.uploadFile("clean", url, null, file, 1000, 1000,
                    (written, total) -> { progress[0] = written; progress[1] = total; }).execute()) {
                assertEquals(200, response.code());
            }
            assertEquals("0123456789", got.get("PUT body"));
            assertEquals("clean", got.get("PUT portal"));
            // Two requests must never share a trace id.
            assertNotEquals(got.get("POST trace_id"), got.get("PUT trace_id"));
            assertEquals(10L, progress[0]);
            assertEquals(10L, progress[1]);
        } finally {
            server.stop(0);
        }
    }

    /**
     * read on a non-empty buffer blocks until at least one byte is available, or returns -1 at the
     * end of the stream, so the > 0 test stops only at the end.
     */
    public static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * Lower-case hex MD5 with two digits per byte (%02x keeps leading zeros), 32 characters in
     * all, to compare with what FileSource reports.
     */
    public static String md5(byte[] data) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /**
     * Makes a 6 MiB temporary file whose only written byte is a 7 at offset changedAt, so two such
     * files differ only at their two offsets.
     */
    public static File bigFile(int changedAt) throws Exception {
        File file = File.createTempFile("big", ".bin");
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(6 * 1024 * 1024);
            out.seek(changedAt);
            out.write(7);
        }
        return file;
    }

    @Test
    public void fileSourceHashesSmallFilesWholeAndBigOnesBySamples() throws Exception {
        File small = File.createTempFile("small", ".txt");
        Files.write(small.toPath(), "abc".getBytes());
        // A 3-byte file is hashed whole, so its digest equals the plain MD5 of "abc".
        FileSource source = new FileSource(small.getPath());
        source.verify();
        assertEquals(3L, source.getSize());
        assertEquals(md5("abc".getBytes()), source.getMd5());

        FileSource a = new FileSource(bigFile(1024 * 1024).getPath());
        FileSource unsampled = new FileSource(bigFile(2 * 1024 * 1024).getPath());
        FileSource sampled = new FileSource(bigFile(3 * 1024 * 1024 + 5).getPath());
        a.verify();
        unsampled.verify();
        sampled.verify();
        // The files changed at 1 MiB and at 2 MiB hash alike, so neither offset lies in a sample.
        // The file changed at 3 MiB + 5 hashes differently from the 1 MiB one, so that offset is
        // sampled.
        assertEquals(a.getMd5(), unsampled.getMd5());
        assertNotEquals(a.getMd5(), sampled.getMd5());

        File empty = File.createTempFile("empty", ".txt");
        try {
            // An empty file fails verify with a FileNotFoundException instead of hashing to the
            // digest of no bytes.
            new FileSource(empty.getPath()).verify();
            throw new AssertionError("no failure");
        } catch (FileNotFoundException e) {
            assertEquals("File size is 0", e.getMessage());
        }
        // With a null path, prepare returns the error instead of throwing it.
        assertEquals("File path is null", new FileSource(null).prepare(null).getMessage());
    }

    @Test
    public void objectPoolStopsAtCapacityAndReusesIdleItems() throws Exception {
        // By the asserts, 16 is the buffer length of each item and 2 is the most items the pool
        // hands out; a request for 10 still gets a 16-byte buffer.
        ObjectPool pool = new ObjectPool(16, 2);
        PoolItem first = pool.acquire(10);
        PoolItem second = pool.acquire(10);
        assertNotSame(first, second);
        assertEquals(16, first.buffer.length);
        assertNull("capacity reached", pool.acquire(10));
        // Released items are kept apart: plain acquire skips them, acquireReleased returns them,
        // and addIdle puts an item back where acquire finds it.
        pool.release(first);
        assertNull("released items are not idle", pool.acquire(10));
        assertSame(first, pool.acquireReleased(10));
        pool.addIdle(first);
        assertSame(first, pool.acquire(10));
    }

    public static AppEntry entry(String path, long time) {
        AppEntry entry = new AppEntry();
        entry.filePath = path;
        entry.modifiedTime = time;
        return entry;
    }

    @Test
    public void fileTimeComparatorPutsNewestFirstAndNullsLast() throws Exception {
        File file = File.createTempFile("time", ".txt");
        // onDisk's own time is 0, yet it must sort ahead of newer (2000), which holds only if the
        // comparator uses the file's on-disk time of 3,000,000 ms. The /none paths do not exist,
        // and those entries sort by their field times.
        assertTrue(file.setLastModified(3000_000L));
        AppEntry old = entry("/none/a", 1000);
        AppEntry newer = entry("/none/b", 2000);
        AppEntry onDisk = entry(file.getPath(), 0);
        List<AppEntry> list = new ArrayList<>(Arrays.asList(null, old, onDisk, newer));
        Collections.sort(list, new FileTimeComparator());
        // Newest first, with the null entry last.
        assertEquals(Arrays.asList(onDisk, newer, old, null), list);

        AppEntry marked = entry("/z", 0);
        marked.marked = true;
        AppEntry noPath = entry(null, 0);
        List<AppEntry> entries = new ArrayList<>(Arrays.asList(old, newer, noPath, marked));
        // The marked entry comes first even though it followed noPath in the input. The rest go by
        // ascending modifiedTime (noPath 0, old 1000, newer 2000), the reverse of the comparator's
        // order.
        new AppEntrySorter().sort(entries);
        assertEquals(Arrays.asList(marked, noPath, old, newer), entries);
    }

    /**
     * A minimal composition of 100×100 and 30 frames at 30 fps, holding one 10×10 solid layer that
     * gives the repeater a real layer to attach to.
     */
    public static final String COMPOSITION = "{\"v\":\"5.5.0\",\"fr\":30,\"ip\":0,\"op\":30,\"w\":100,\"h\":100,"
            + "\"layers\":[{\"ty\":1,\"ind\":1,\"ip\":0,\"op\":30,\"st\":0,\"sc\":\"#ff0000\",\"sw\":10,\"sh\":10,\"ks\":{}}]}";

    @Test
    public void repeaterParsesFromJsonAndDrawsItsCopies() throws Exception {
        // Three copies at offset 0, each shifted 10 px further on x, with start opacity 100 and
        // end opacity 50 percent.
        String json = "{\"nm\":\"rep\",\"x\":1,\"c\":{\"a\":0,\"k\":3},\"o\":{\"a\":0,\"k\":0},"
                + "\"tr\":{\"p\":{\"a\":0,\"k\":[10,0]},\"so\":{\"a\":0,\"k\":100},\"eo\":{\"a\":0,\"k\":50}},\"hd\":false}";
        // parse expects a reader that is already inside the object, hence the beginObject call
        // before it.
        JsonReader reader = JsonReader.of(Okio.buffer(Okio.source(new ByteArrayInputStream(json.getBytes()))));
        reader.beginObject();
        LottieComposition composition = LottieCompositionFactory.fromJsonStringSync(COMPOSITION, null).getValue();
        Repeater repeater = ShapeLayerParser.parse(reader, composition);
        assertEquals("rep", repeater.getName());
        assertFalse(repeater.isHidden());

        LottieDrawable drawable = new LottieDrawable();
        // The SolidLayer constructor is not public, so it is reached through reflection to get a
        // real BaseLayer.
        Constructor<SolidLayer> ctor = SolidLayer.class.getDeclaredConstructor(LottieDrawable.class, Layer.class);
        ctor.setAccessible(true);
        BaseLayer layer = ctor.newInstance(drawable, composition.getLayers().get(0));
        RepeaterContent content = new RepeaterContent(drawable, layer, repeater);

        List<float[]> draws = new ArrayList<>();
        DrawingContent shape = new DrawingContent() {
            @Override public void draw(Canvas canvas, Matrix matrix, int alpha) {
                float[] values = new float[9];
                matrix.getValues(values);
                draws.add(new float[] {values[Matrix.MTRANS_X], alpha});
            }
            @Override public void getBounds(RectF out, Matrix matrix, boolean applyParents) {
                out.set(0, 0, 5, 5);
            }
            @Override public String getName() {
                return "shape";
            }
            @Override public void setContents(List<Content> before, List<Content> after) {
            }
        };
        List<Content> contents = new ArrayList<>(Arrays.asList(shape, content));
        // Starting the iterator at the end lets buildContents walk backwards over the contents
        // before the repeater; it takes the shape into itself and removes it from the list,
        // leaving only the repeater.
        content.buildContents(contents.listIterator(contents.size()));
        assertEquals(Collections.singletonList(content), contents);

        // Copies are drawn from last to first. Copy 2 is shifted 2 × 10 = 20 px with alpha 255 ×
        // (1 − 0.5 × 2/3) = 170, and copy 0 is unshifted at the full 255.
        content.draw(new Canvas(), new Matrix(), 255);
        assertEquals(3, draws.size());
        assertEquals(20f, draws.get(0)[0], 0.01f);
        assertEquals(170f, draws.get(0)[1], 1f);
        assertEquals(0f, draws.get(2)[0], 0.01f);
        assertEquals(255f, draws.get(2)[1], 0.01f);
    }

    public static PlayerRecord record(String url, String state, Long position) {
        PlayerRecord record = new PlayerRecord();
        record.url = url;
        record.state = state;
        record.position = position;
        return record;
    }

    @Test
    public void playerRecordInsertReplacesAConflictingRow() {
        // Main-thread queries are allowed because the test calls the DAO directly on its own
        // thread.
        PlayerDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), PlayerDatabase.class)
                .allowMainThreadQueries().build();
        db.recordDao().insert(record("v1", "playing", 10L));
        db.recordDao().insert(record("v2", "paused", null));
        // The second insert for url v1 replaces the first row instead of adding one or failing, so
        // two rows remain and v1 holds "done" and 99.
        db.recordDao().insert(record("v1", "done", 99L));
        Cursor cursor = db.query("SELECT url, state, position FROM tb_record ORDER BY url", null);
        assertEquals(2, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("done", cursor.getString(1));
        assertEquals(99L, cursor.getLong(2));
        cursor.moveToNext();
        // A null position is stored as SQL NULL, not as 0.
        assertTrue(cursor.isNull(2));
        cursor.close();
        db.close();
    }
}
