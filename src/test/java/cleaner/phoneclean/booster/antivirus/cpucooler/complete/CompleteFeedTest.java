/*
 * Robolectric tests of the completion screen's recommendation feed. Each test starts
 * CompleteActivity with a result intent naming the page it came from, lets the main looper run,
 * then lays out the feed's RecyclerView so its cards exist as view holders that can be looked up
 * by feature id. The tests check which cards appear for the stored prefs (temperature, last boost
 * and last scan time), what a card click starts or finishes, and that a loaded interstitial keeps
 * the feed hidden until the ad's activity is closed. Events sent under the "cpu_cooler_app" key
 * are collected into a list and compared.
 */
package cleaner.phoneclean.booster.antivirus.cpucooler.complete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cleaner.phoneclean.booster.antivirus.AdHelper;
import cleaner.phoneclean.booster.antivirus.AdPreloadCallback;
import cleaner.phoneclean.booster.antivirus.AdPlacements;
import cleaner.phoneclean.booster.antivirus.EventListener;
import cleaner.phoneclean.booster.antivirus.EventNotifier;
import cleaner.phoneclean.booster.antivirus.Prefs;
import cleaner.phoneclean.booster.antivirus.R;
import cleaner.phoneclean.booster.antivirus.cpucooler.CpuCoolerActivity;
import cleaner.phoneclean.booster.antivirus.holder.FeedViewHolder;

import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialActivity;
import com.talnero.cleanui.clean.feed.ui.holder.ThumbCardHolder;

@RunWith(RobolectricTestRunner.class)
public class CompleteFeedTest {

    /**
     * Builds the launch intent CompleteActivity reads: a source page, the optimize text and a
     * completed size of 3. Only the source differs between tests.
     */
    private static Intent result(String fromSource) {
        return new Intent()
                .putExtra(CompleteActivity.KEY_FROM_SOURCE, fromSource)
                .putExtra(CompleteActivity.KEY_OPTIMIZE_TEXT, "CPU cooled down by 12°C")
                .putExtra(CompleteActivity.KEY_COMPLETE_SIZE, 3);
    }

    /**
     * Clears the static interstitial before building, so an ad left from an earlier test cannot
     * gate the feed. It then runs the activity through setup and two seconds of looper time so
     * that delayed posts have run before any assert.
     */
    private static CompleteActivity start(String fromSource) {
        AdHelper.AdShowPolicy.sInterstitial = null;
        CompleteActivity activity = Robolectric.buildActivity(CompleteActivity.class, result(fromSource)).setup().get();
        idle();
        return activity;
    }

    /**
     * idleFor moves the paused main looper's clock forward two seconds and runs every task posted
     * with a delay up to that point, not only the tasks already due.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The feed's bound cards by feature id, "summary" for the summary row. */
    private static List<RecyclerView.ViewHolder> holders(CompleteActivity activity) {
        // A RecyclerView only creates holders for children it has laid out. The list is therefore
        // measured and laid out at 720 by 4000 pixels, tall enough for the whole feed to bind,
        // before its children are read.
        RecyclerView list = activity.findViewById(R.id.feed_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        List<RecyclerView.ViewHolder> result = new ArrayList<>();
        // Children are read in layout order, so index 0 is the top row; the first test expects
        // that row to be the summary FeedViewHolder.
        for (int i = 0; i < list.getChildCount(); i++) {
            result.add(list.getChildViewHolder(list.getChildAt(i)));
        }
        return result;
    }

    /**
     * Returns the first ThumbCardHolder whose card has featureId, or null when the feed left that
     * card out. Each call lays the list out again through holders.
     */
    private static ThumbCardHolder card(CompleteActivity activity, String featureId) {
        for (RecyclerView.ViewHolder holder : holders(activity)) {
            if (holder instanceof ThumbCardHolder && ((ThumbCardHolder) holder).mFeedCard.getFeatureId().equals(featureId)) {
                return (ThumbCardHolder) holder;
            }
        }
        return null;
    }

    @Test
    public void theFeedShowsItsCardsAndACardOpensItsScreen() {
        List<String> events = new ArrayList<>();
        // The listener records "key=value" pairs. It is added before start and removed right
        // after, so it captures only what the activity sends while opening.
        EventListener listener = (key, value) -> events.add(key + "=" + value);
        EventNotifier.getInstance().addListener("cpu_cooler_app", listener);
        // The stored temperature "47" is what the CPU card's title is expected to show below.
        Prefs.putPref("cpu_temperature", "47");
        CompleteActivity activity = start("NotifyPage");
        EventNotifier.getInstance().removeListener("cpu_cooler_app", listener);

        assertEquals("no interstitial, so the feed shows at once", View.VISIBLE, activity.findViewById(R.id.fragment_ad_container).getVisibility());
        assertEquals(List.of("cpu_cooler_app=clean_app"), events);
        assertTrue(holders(activity).get(0) instanceof FeedViewHolder);
        ThumbCardHolder cpu = card(activity, "feed_clean_cpu");
        assertEquals("CPU temperature is 47°C", cpu.mTitleInfo.getText().toString());
        assertEquals("Cool down", cpu.mBtnInfo.getText().toString());

        // The CPU card starts CpuCoolerActivity and leaves the result screen open, while the boost
        // card clicked next finishes it.
        cpu.itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CpuCoolerActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(activity.isFinishing());

        card(activity, "feed_clean_phone_boost").itemView.performClick();
        assertTrue("the boost card closes the result screen", activity.isFinishing());
    }

    @Test
    public void theCoolersInterstitialClosesOntoTheFeedAndSendsItsEvent() {
        List<String> events = new ArrayList<>();
        EventListener listener = (key, value) -> events.add(key);
        EventNotifier.getInstance().addListener("cpu_cooler_app", listener);
        // A bare FragmentActivity plays the cooler screen. The interstitial for the CPU placement
        // is loaded against it, the looper runs the load, and the activity finishes before the
        // result screen opens with source "cpuPage".
        FragmentActivity cooler = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AdHelper.AdShowPolicy.loadAd(cooler, AdPlacements.getPlacementId("INTERSTITIAL_CPU_POS"), new AdPreloadCallback(cooler));
        shadowOf(Looper.getMainLooper()).idle();
        cooler.finish();
        ActivityController<CompleteActivity> controller = Robolectric.buildActivity(CompleteActivity.class, result("cpuPage")).setup();
        idle();
        // The ad's start is read from the cooler activity's shadow, the context the ad was loaded
        // with.
        Intent ad = shadowOf(cooler).getNextStartedActivity();
        assertEquals(MBNewInterstitialActivity.class.getName(), ad.getComponent().getClassName());
        // While the ad is up, the feed container stays GONE.
        assertEquals(View.GONE, controller.get().findViewById(R.id.fragment_ad_container).getVisibility());

        // The ad's activity covers the result screen until it is closed.
        controller.pause();
        // The ad is closed with back between pause and resume. After the resume the feed shows,
        // and exactly one "cpu_cooler_app" event has been recorded.
        Robolectric.buildActivity(MBNewInterstitialActivity.class, ad).setup().get().onBackPressed();
        controller.resume();
        EventNotifier.getInstance().removeListener("cpu_cooler_app", listener);
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.fragment_ad_container).getVisibility());
        assertEquals(List.of("cpu_cooler_app"), events);
    }

    @Test
    public void cardsOfFeaturesRunLatelyAreLeftOutAndTheSecurityCardCountsDays() {
        // A boost one minute ago counts as recent, so the boost card is dropped. The scan time is
        // 3 × 86,400,000 ms (three days) plus one second in the past, which puts it just past the
        // three-day mark; the security title is expected to read "3 days".
        Prefs.putPref("key_booster_time", System.currentTimeMillis() - 60_000L);
        Prefs.putPref("security_scan_time", System.currentTimeMillis() - 3 * 86_400_000L - 1000L);
        CompleteActivity activity = start("cpuPage");

        assertNull(card(activity, "feed_clean_phone_boost"));
        assertNull("the CPU result offers no CPU card", card(activity, "feed_clean_cpu"));
        assertEquals("No security scan for 3 days", card(activity, "feed_clean_security").mTitleInfo.getText().toString());
        // The battery saver card is expected to stay in the feed under the same prefs.
        assertTrue(card(activity, "feed_clean_battery_saver") != null);
    }
}
