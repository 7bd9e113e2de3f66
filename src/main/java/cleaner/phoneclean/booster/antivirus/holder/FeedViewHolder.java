/*
 * Shows a summary card in a feed list. The constructor inflates the card layout through the base
 * holder, tints its container, caches the icon, title and message views, and sizes the title text.
 * onBindViewHolder acts only on FeedCard items: it sets the title text and picks the icon from the
 * cardId fixed at construction.
 */
package cleaner.phoneclean.booster.antivirus.holder;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cleaner.phoneclean.booster.antivirus.FeedCard;
import cleaner.phoneclean.booster.antivirus.FeedDataSource;
import cleaner.phoneclean.booster.antivirus.R;

import com.talnero.base.core.utils.lang.ObjectStore;
import com.talnero.base.holder.BaseRecyclerViewHolder;

public class FeedViewHolder extends BaseRecyclerViewHolder {
    public ImageView mIcon;
    public TextView mMessageInfo;
    public TextView mTitleInfo;
    /**
     * Set once in the constructor and read in every bind. It must be non-null, because bind calls
     * hashCode on it.
     */
    public String cardId;
    
    public FeedViewHolder(ViewGroup viewGroup, String cardId) {
        super(viewGroup, R.layout.feed_summary_card);
        this.cardId = cardId;
        // The container color is applied once here and is not reset when the holder is bound
        // again.
        this.itemView.findViewById(R.id.container).setBackgroundColor(getContext().getResources().getColor(R.color.permission_highlight));
        this.mIcon = this.itemView.findViewById(R.id.icon);
        this.mTitleInfo = this.itemView.findViewById(R.id.title);
        // Raw pixels match the pixel value from getDimensionPixelSize. Any
        // other unit would rescale it.
        this.mTitleInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, ObjectStore.getContext().getResources().getDimensionPixelSize(R.dimen.feed_summary_title_size));
        this.mMessageInfo = this.itemView.findViewById(R.id.message);
        // The message is made visible here, but binding a FeedCard hides it again.
        this.mMessageInfo.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBindViewHolder(Object obj) {
        super.onBindViewHolder(obj);
        // For any other object, only the base bind runs and these views keep their previous
        // content.
        if (obj instanceof FeedCard) {
            String description = getContext().getResources().getString(R.string.feed_summary_optimized);
            FeedDataSource.Companion.getInstance().getCount().intValue();
            int iconRes = R.drawable.feed_summary_icon;
            int cardType = -1;
            // The string's hash is compared first, and equals then confirms the match, because two
            // different strings can share a hash. For example, "CPU_summary" gives cardType 0 and
            // the CPU icon, "Notify_summary" gives 1 and the notify icon, and any other id keeps
            // the default icon.
            int hashCode = this.cardId.hashCode();
            if (hashCode != -1487057937) {
                if (hashCode == 1377917136 && this.cardId.equals("Notify_summary")) {
                    cardType = 1;
                }
            } else if (this.cardId.equals("CPU_summary")) {
                cardType = 0;
            }
            if (cardType == 0) {
                iconRes = R.drawable.feed_summary_cpu_icon;
            } else if (cardType == 1) {
                iconRes = R.drawable.feed_summary_notify_icon;
            }
            this.mTitleInfo.setText(description);
            this.mMessageInfo.setVisibility(View.GONE);
            this.mMessageInfo.setText(description);
            // Pixel units keep the dimension's pixel value unscaled, the same way the title is
            // sized.
            this.mMessageInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.mMessageInfo.getResources().getDimensionPixelSize(R.dimen.feed_summary_message_size));
            this.mIcon.setImageResource(iconRes);
        }
    }
}
