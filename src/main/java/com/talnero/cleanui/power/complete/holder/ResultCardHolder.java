/*
 * Binds a SZCard to the feed_result_card layout. The holder inflates that layout into its parent,
 * and each bind passes the item to the base class first, then sets the card's icon resource and
 * title.
 */
package com.talnero.cleanui.power.complete.holder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cleaner.phoneclean.booster.antivirus.R;

import com.talnero.base.holder.BaseRecyclerViewHolder;
import com.talnero.entity.card.SZCard;

/**
 * A result card: the feature's icon and title; a tap opens it.
 */
public class ResultCardHolder extends BaseRecyclerViewHolder<SZCard> {

    public ResultCardHolder(ViewGroup parent) {
        super(parent, R.layout.feed_result_card);
    }

    @Override
    public void onBindViewHolder(SZCard item) {
        super.onBindViewHolder(item);
        // A null item still reaches the base bind, but the icon and title keep whatever they
        // showed before.
        if (item == null) {
            return;
        }
        ((ImageView) itemView.findViewById(R.id.icon)).setImageResource(item.mIcon);
        ((TextView) itemView.findViewById(R.id.title)).setText(item.getTitle());
    }
}
