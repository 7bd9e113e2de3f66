/*
 * Shows one security check row with an icon, a title and a status image whose look depends on the
 * item's itemType.
 */
package cleaner.phoneclean.booster.antivirus.security.adapter;

import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cleaner.phoneclean.booster.antivirus.ImageResourceUtils;
import cleaner.phoneclean.booster.antivirus.Logger;
import cleaner.phoneclean.booster.antivirus.R;
import cleaner.phoneclean.booster.antivirus.SecurityItem;

import com.talnero.base.holder.BaseRecyclerViewHolder;

public class SubItemViewHolder extends BaseRecyclerViewHolder<SecurityItem> {
    public ImageView mIvIcon;
    public TextView mTvTitle;
    public ImageView mStatus;

    public SubItemViewHolder(ViewGroup parent, int layoutId) {
        super(parent, layoutId);
        mIvIcon = (ImageView) itemView.findViewById(R.id.sub_item_icon);
        mTvTitle = (TextView) itemView.findViewById(R.id.sub_item_title);
        mStatus = (ImageView) itemView.findViewById(R.id.sub_item_status);
    }

    @Override
    public void onBindViewHolder(SecurityItem item) {
        super.onBindViewHolder(item);
        // A null item returns early, leaving the recycled views with their previous content.
        if (item == null) {
            return;
        }
        mIvIcon.setImageResource(item.getIconRes());
        mTvTitle.setText(item.getTitle());
        Logger.d("security", "security======onBindViewHolder =====:" + item.id + "," + "itemType:" + item.itemType);
        // itemType picks the status image: 1 shows the tips icon, 2 the warning icon, 3 leaves it
        // as is, and any other value shows a spinning loading icon.
        if (item.itemType == 1) {
            if (mStatus != null) {
                // Clears any rotation left from an earlier loading bind of this recycled view
                // before it shows a static icon.
                mStatus.clearAnimation();
            }
            ImageResourceUtils.setImageResource(mStatus, R.drawable.boost_tips_ic_icon);
        } else if (item.itemType == 2) {
            if (mStatus != null) {
                mStatus.clearAnimation();
            }
            ImageResourceUtils.setImageResource(mStatus, R.drawable.boost_tips_ic_warning);
        } else if (item.itemType == 3) {
            // type 3 leaves the status icon unchanged
        } else {
            ImageResourceUtils.setImageResource(mStatus, R.drawable.boost_tips_ic_loading);
            // The rotation is loaded again on every bind and started at once with startNow.
            Animation rotate = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.loading_rotate);
            mStatus.setAnimation(rotate);
            rotate.startNow();
        }
    }
}
