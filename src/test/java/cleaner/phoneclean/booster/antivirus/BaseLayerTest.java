/*
 * Robolectric tests for the base helpers: an event notifier that calls listeners on the main
 * looper, a task scheduler that runs work off the main thread and then reports through a callback,
 * delayed main-thread callbacks, and the activity tracker's foreground flag as it shows in a
 * worker's log. The main looper stays paused, so nothing posted to it runs until a test idles it.
 */
package cleaner.phoneclean.booster.antivirus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import cleaner.phoneclean.booster.antivirus.ui.WidgetActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class BaseLayerTest {

    @Test
    public void eventNotifierDeliversOnTheMainThread() throws Exception {
        List<Object> got = new ArrayList<>();
        List<Thread> threads = new ArrayList<>();
        EventListener listener = (key, value) -> {
            got.add(value);
            threads.add(Thread.currentThread());
        };
        EventNotifier notifier = EventNotifier.getInstance();
        notifier.addListener("clean_done", listener);
        Thread worker = new Thread(() -> notifier.notifyListeners("clean_done", "42 MB"));
        worker.start();
        worker.join();
        // The worker has already been joined, so an empty list shows that delivery was queued on
        // the main looper rather than made on the calling thread.
        assertTrue("posted, not run on the worker", got.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("42 MB", got.get(0));
        assertSame(Looper.getMainLooper().getThread(), threads.get(0));

        // After removal, a second notify followed by idling must leave the list at its one earlier
        // entry.
        notifier.removeListener("clean_done", listener);
        notifier.notifyListeners("clean_done", "again");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, got.size());
    }

    @Test
    public void taskSchedulerRunsTheWorkThenTheCallback() throws Exception {
        CountDownLatch worked = new CountDownLatch(1);
        List<Object> callbacks = new ArrayList<>();
        TaskScheduler.execute(new TaskScheduler.Task() {
            @Override
            public void execute() {
                callbacks.add(Thread.currentThread());
                worked.countDown();
            }

            @Override
            public void callback(Exception e) {
                callbacks.add(e == null ? "ok" : e);
            }
        });
        // The latch shows the work body ran within five seconds; the callback is awaited
        // separately because it is only seen after the main looper is idled.
        assertTrue(worked.await(5, TimeUnit.SECONDS));
        idleUntil(() -> callbacks.size() == 2);
        assertEquals(2, callbacks.size());
        // Entry 0 is the thread that ran execute(), which must not be the main thread; entry 1 is
        // "ok", recorded because the exception passed to callback() on success was null.
        assertTrue(callbacks.get(0) != Looper.getMainLooper().getThread());
        assertEquals("ok", callbacks.get(1));

        Exception[] failure = new Exception[1];
        TaskScheduler.execute(new TaskScheduler.Task() {
            @Override
            public void execute() throws Exception {
                // An exception thrown by execute() is expected to reach callback() as is, which
                // the message check confirms.
                throw new IllegalStateException("no storage");
            }

            @Override
            public void callback(Exception e) {
                failure[0] = e;
            }
        });
        idleUntil(() -> failure[0] != null);
        assertEquals("no storage", failure[0].getMessage());
    }

    /**
     * Polls up to 250 times: each round sleeps 20 ms of real time so background threads can
     * progress, then idles the main looper, for about 5 s in all. It asserts nothing, so callers
     * check the condition afterwards.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aTaskCallbackRunsOnTheMainThreadAfterItsDelay() {
        String[] ran = new String[1];
        TaskScheduler.postDelayed(new TaskScheduler.TaskCallback() {
            @Override
            public void callback(Exception e) {
                ran[0] = Thread.currentThread().getName();
            }
        }, 150L);
        // 100 ms of virtual time is short of the 150 ms delay, so the callback must not have run
        // yet; the second step brings the total to 200 ms, which passes the delay.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertNull(ran[0]);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertEquals(Looper.getMainLooper().getThread().getName(), ran[0]);
    }

    @Test
    public void aStartedActivityCountsAsForegroundForTheWorkerReport() throws Exception {
        ActivityTracker tracker = ActivityTracker.getInstance();
        tracker.registered.set(false); // registered once per JVM; each test has its own Application
        tracker.register(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(WidgetActivity.class).setup();
        assertTrue(tracker.isInForeground());
        // Clearing the log first means the search for the tag and foreground=true only sees lines
        // written by doWork().
        ShadowLog.clear();
        MiscTest.worker(RuntimeEnvironment.getApplication(), "boot").doWork();
        String log = ShadowLog.getLogs().toString();
        assertTrue(log, log.contains("BG_Worker") && log.contains("foreground=true"));
    }
}
