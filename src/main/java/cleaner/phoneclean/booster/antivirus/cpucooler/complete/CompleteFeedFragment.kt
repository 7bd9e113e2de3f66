/*
 * Builds the result page's card list from the feature config and the page it came from, shares it
 * through FeedDataSource and shows it in a RecyclerView. FeedAdapter maps each card's featureId to
 * a view type: the summary card to a FeedViewHolder, the ad card to an empty FrameLayout that an
 * AdCardController fills, and every other card to a ThumbCardHolder. newInstance stores the source
 * page under CompleteActivity.KEY_FROM_SOURCE, which onViewCreated reads back.
 */
package cleaner.phoneclean.booster.antivirus.cpucooler.complete

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cleaner.phoneclean.booster.antivirus.AdCardController
import cleaner.phoneclean.booster.antivirus.AdCardItem
import cleaner.phoneclean.booster.antivirus.AdPlacements
import cleaner.phoneclean.booster.antivirus.CleanStateManager
import cleaner.phoneclean.booster.antivirus.FeedCard
import cleaner.phoneclean.booster.antivirus.FeedDataSource
import cleaner.phoneclean.booster.antivirus.R
import cleaner.phoneclean.booster.antivirus.RouterManager
import cleaner.phoneclean.booster.antivirus.ThumbCardItem
import cleaner.phoneclean.booster.antivirus.holder.FeedViewHolder
import com.talnero.base.fragment.BaseFragment
import com.talnero.base.holder.BaseRecyclerViewHolder
import com.talnero.cleanui.clean.feed.ui.holder.ThumbCardHolder

/**
 * The result feed: a summary card, a card for each feature that has not run lately, and the
 * result page's native ad.
 */
class CompleteFeedFragment : BaseFragment() {

    override fun getContentViewLayout() = R.layout.complete_feed_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws when there is no argument bundle, so the fragment must be made
        // through newInstance or be given a bundle.
        val fromSource = requireArguments().getString(CompleteActivity.KEY_FROM_SOURCE)
        val cards = buildCards(fromSource)
        FeedDataSource.getInstance().setCards(cards)
        val list = view.findViewById<RecyclerView>(R.id.feed_list)!!
        list.layoutManager = LinearLayoutManager(context)
        // From the CPU page the summary holder gets CPU_summary; from any other source, null
        // included, it gets Notify_summary.
        list.adapter = FeedAdapter(cards, if (fromSource == "cpuPage") "CPU_summary" else "Notify_summary")
    }

    /**
     * Order is fixed: summary first, then a thumb card for each of boost, battery, CPU and
     * security whose enabled flag is false, the deep clean card always, and the ad card last; the
     * CPU card is also left out when the source is cpuPage. Example: from cpuPage with only boost
     * enabled gives summary, battery, security, deep clean and ad, five cards.
     */
    private fun buildCards(fromSource: String?): List<FeedCard> {
        val config = CleanStateManager.FeatureConfigHolder.getFeatureConfig()
        val cards = ArrayList<FeedCard>()
        cards.add(FeedCard(SUMMARY, null, null))
        if (!config.isBoostEnabled) cards.add(thumb("feed_clean_phone_boost", R.string.feed_boost_title, RouterManager.PATH_SPEED, R.drawable.feed_icon_boost, R.string.feed_boost_btn))
        if (!config.isBatteryEnabled) cards.add(thumb("feed_clean_battery_saver", R.string.feed_battery_title, RouterManager.PATH_POWER_BOOST, R.drawable.feed_icon_battery, R.string.feed_battery_btn))
        if (fromSource != "cpuPage" && !config.isCpuEnabled) cards.add(thumb("feed_clean_cpu", R.string.feed_cpu_title, RouterManager.PATH_CPU_COOLER, R.drawable.feed_icon_cpu, R.string.feed_cpu_btn))
        if (!config.isSecurityEnabled) cards.add(thumb("feed_clean_security", R.string.feed_security_title, RouterManager.PATH_SECURITY, R.drawable.feed_icon_security, R.string.feed_security_btn))
        cards.add(thumb("feed_clean_deep_clean", R.string.feed_deep_clean_title, RouterManager.PATH_DEEP_CLEAN, R.drawable.feed_icon_deep_clean, R.string.feed_deep_clean_btn))
        val ad = AdCardItem(AD, null, null)
        // The ad card carries the placement id for the NATIVE_CPU_RESULT_POS key, which the
        // adapter hands to AdCardController on bind.
        ad.mPlacementId = AdPlacements.getPosId("NATIVE_CPU_RESULT_POS")
        cards.add(ad)
        return cards
    }

    /**
     * The icon is passed as an android.resource URI built from the package name and the drawable
     * id, and the title and button are resolved to strings here, so this needs an attached
     * context.
     */
    private fun thumb(id: String, title: Int, route: String, icon: Int, button: Int) =
        ThumbCardItem(id, getString(title), route, "android.resource://" + requireContext().packageName + "/" + icon, getString(button))

    class FeedAdapter(private val cards: List<FeedCard>, private val summaryId: String) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount() = cards.size

        // View types come from featureId alone: summary 0, ad 2, anything else 1;
        // onCreateViewHolder uses the same numbers.
        override fun getItemViewType(position: Int) = when (cards[position].featureId) {
            SUMMARY -> 0
            AD -> 2
            else -> 1
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
            0 -> FeedViewHolder(parent, summaryId)
            1 -> ThumbCardHolder(parent).apply { mPageType = "cpu_result" }
            else -> BaseRecyclerViewHolder<Any>(FrameLayout(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            })
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val card = cards[position]
            // The branch follows the holder's class: FeedViewHolder gets the summary card and
            // ThumbCardHolder its card, and anything else is the ad row, which starts a new
            // AdCardController load on each bind and needs the view's context to be a
            // FragmentActivity for the cast.
            when (holder) {
                is FeedViewHolder -> holder.onBindViewHolder(card)
                is ThumbCardHolder -> holder.onBindViewHolder(card as AdCardItem)
                else -> AdCardController(holder.itemView as ViewGroup, holder.itemView.context as androidx.fragment.app.FragmentActivity,
                    (card as AdCardItem).mPlacementId).load()
            }
        }
    }

    companion object {
        const val SUMMARY = "summary"
        const val AD = "ad"

        @JvmStatic
        fun newInstance(fromSource: String?, size: Int): Fragment {
            val fragment = CompleteFeedFragment()
            fragment.arguments = Bundle().apply {
                putString(CompleteActivity.KEY_FROM_SOURCE, fromSource)
            }
            return fragment
        }
    }
}
