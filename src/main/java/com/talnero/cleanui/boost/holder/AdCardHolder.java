/*
 * A recycler row that shows the native ad of one placement. The row is a bare FrameLayout that
 * fills the width, and each bind creates an AdCardController that loads the ad into it.
 */
package com.talnero.cleanui.boost.holder;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import cleaner.phoneclean.booster.antivirus.AdCardController;

import com.talnero.base.holder.BaseRecyclerViewHolder;
import com.talnero.entity.card.SZCard;

/**
 * The native ad card of a placement; it stays empty when no ad comes.
 */
public class AdCardHolder extends BaseRecyclerViewHolder<SZCard> {
    public final String mPlacementId;

    public AdCardHolder(ViewGroup parent, String placementId) {
        super(new FrameLayout(parent.getContext()));
        this.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.mPlacementId = placementId;
    }

    @Override
    public void onBindViewHolder(SZCard item) {
        super.onBindViewHolder(item);
        // The controller needs a FragmentActivity; with any other context nothing loads and the
        // row stays empty.
        if (getContext() instanceof FragmentActivity) {
            new AdCardController((ViewGroup) itemView, (FragmentActivity) getContext(), this.mPlacementId).load();
        }
    }
}
