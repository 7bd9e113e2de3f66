/*
 * Rebuilds the security feed's card list when a scheduled task finishes. CleanStateManager's
 * shared feature config decides which tool cards to offer, and the list then goes to the view's
 * adapter.
 */
package cleaner.phoneclean.booster.antivirus;

import cleaner.phoneclean.booster.antivirus.security.complete.feed.SecurityFeedView;

import com.talnero.entity.card.SZCard;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the security feed: the summary, a card for each feature not run lately, and the ad card.
 */
public class FeedUpdateCallback extends TaskScheduler.TaskCallback {
    public final SecurityFeedView view;

    public FeedUpdateCallback(SecurityFeedView view) {
        this.view = view;
    }

    /**
     * The exception argument is not read, so the feed is rebuilt whether or not the task failed.
     */
    @Override
    public void callback(Exception e) {
        // With no adapter there is no list to update, so nothing is built.
        if (SecurityFeedView.getAdapter(this.view) == null) {
            return;
        }
        CleanStateManager.FeatureConfig config = CleanStateManager.FeatureConfigHolder.getFeatureConfig();
        android.content.Context context = this.view.getContext();
        List<SZCard> cards = new ArrayList<>();
        // The order is fixed: the summary comes first, then boost, CPU and battery cards for
        // features not used lately, and the ad card last. If only boost ran lately, the list is
        // summary, cpu, battery, ad, which is four cards.
        cards.add(new SZCard("Security_summary", null, null, 0));
        if (!config.isBoostEnabled()) {
            cards.add(new SZCard("boost", context.getString(R.string.feed_card_boost), "com.talnero.cleanui.boost.SpeedActivity", R.drawable.feed_card_icon));
        }
        if (!config.isCpuEnabled()) {
            cards.add(new SZCard("cpu", context.getString(R.string.feed_card_cpu), "cleaner.phoneclean.booster.antivirus.cpucooler.CpuCoolerActivity", R.drawable.feed_card_icon));
        }
        if (!config.isBatteryEnabled()) {
            cards.add(new SZCard("battery", context.getString(R.string.feed_card_battery), "com.talnero.cleanui.power.PowerBoostActivity", R.drawable.feed_card_icon));
        }
        cards.add(new SZCard("AdCardId", null, null, 0));
        SecurityFeedView.getAdapter(this.view).updateData(cards);
    }
}
