/*
 * Holder for the "Security_summary" card. The constructor inflates the layout, sets the background
 * colour and title size and hides the message. On bind, it fills the title, message and icon from
 * resources, but only for FeedCard items.
 */
package cleaner.phoneclean.booster.antivirus.security.complete.feed;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cleaner.phoneclean.booster.antivirus.FeedCard;
import cleaner.phoneclean.booster.antivirus.R;

import com.talnero.base.core.utils.lang.ObjectStore;
import com.talnero.base.holder.BaseRecyclerViewHolder;

public class SecurityViewHolder extends BaseRecyclerViewHolder {

    public ImageView mIcon;
    public TextView mTitleInfo;
    public TextView mMessageInfo;

    public SecurityViewHolder(ViewGroup parent) {
        super(parent, R.layout.security_feed_holder_layout);
        // Uses main_blue_new, the colour the activity gives its title bar.
        itemView.findViewById(R.id.container).setBackgroundColor(getContext().getResources().getColor(R.color.main_blue_new));
        mIcon = itemView.findViewById(R.id.icon);
        mTitleInfo = itemView.findViewById(R.id.title);
        // getDimensionPixelSize already returns pixels, so COMPLEX_UNIT_PX stops the size from
        // being scaled twice.
        mTitleInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, ObjectStore.getContext().getResources().getDimensionPixelSize(R.dimen.textsize_medium1));
        mMessageInfo = itemView.findViewById(R.id.message);
        // onBindViewHolder sets the message's text and size but never changes its visibility.
        mMessageInfo.setVisibility(View.GONE);
    }

    @Override
    public void onBindViewHolder(Object itemData) {
        super.onBindViewHolder(itemData);
        // Anything other than a FeedCard leaves the views as built; the shown content comes from
        // resources, not from the item's fields.
        if (!(itemData instanceof FeedCard)) {
            return;
        }
        mTitleInfo.setText(R.string.security_summary_title);

        mMessageInfo.setText(getContext().getResources().getString(R.string.security_complete_tips));
        mMessageInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, mMessageInfo.getResources().getDimensionPixelSize(R.dimen.textsize_tiny));

        mIcon.setImageResource(R.drawable.feed_security_icon);
    }
}
