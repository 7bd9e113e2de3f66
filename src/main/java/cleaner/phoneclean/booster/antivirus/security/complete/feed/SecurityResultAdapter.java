/*
 * Maps each SZCard to a view type by its id and creates the matching holder for that type.
 */
package cleaner.phoneclean.booster.antivirus.security.complete.feed;

import android.view.ViewGroup;

import cleaner.phoneclean.booster.antivirus.AdPlacements;

import com.talnero.base.adapter.CommonPageAdapter;
import com.talnero.base.holder.BaseRecyclerViewHolder;
import com.talnero.cleanui.boost.holder.AdCardHolder;
import com.talnero.cleanui.power.complete.holder.ResultCardHolder;
import com.talnero.entity.card.SZCard;

public class SecurityResultAdapter extends CommonPageAdapter<SZCard> {

    public final int ITEM_TYPE_CARD = 0;
    /**
     * No holder case handles ITEM_TYPE_LABEL, so label cards get the default ResultCardHolder.
     */
    public final int ITEM_TYPE_LABEL = 1;
    public final int ITEM_TYPE_SUMMARY = 2;
    public final int ITEM_TYPE_AD_CARD = 3;

    @Override
    public int getBasicItemViewType(int position) {
        SZCard card = getItem(position);
        // A null card is treated as a plain card.
        if (null == card) {
            return ITEM_TYPE_CARD;
        }

        String id = card.getId();
        // A switch on a String calls hashCode, so card.getId() must not be null.
        switch (id) {
            case "Security_summary":
                return ITEM_TYPE_SUMMARY;
            case "label":
                return ITEM_TYPE_LABEL;
            case "AdCardId":
                return ITEM_TYPE_AD_CARD;
            default:
                return ITEM_TYPE_CARD;
        }
    }

    @Override
    public BaseRecyclerViewHolder<SZCard> onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ITEM_TYPE_SUMMARY:
                return new SecurityViewHolder(parent);

            case ITEM_TYPE_AD_CARD:
                // Uses the same placement id that the activity releases in onDestroy.
                return new AdCardHolder(parent, AdPlacements.getPlacementId("NATIVE_SECURITY_RESULT_POS"));

            case ITEM_TYPE_CARD:
            default:
                return new ResultCardHolder(parent);
        }
    }
}
