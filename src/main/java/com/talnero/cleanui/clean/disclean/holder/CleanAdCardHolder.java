/*
 * Holds one ad card row in a RecyclerView, using the ad_card_result layout. On each bind it
 * creates an AdCardController for the row's view and the ad id given at construction, then asks it
 * to load.
 */
package com.talnero.cleanui.clean.disclean.holder;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import cleaner.phoneclean.booster.antivirus.AdCardController;
import cleaner.phoneclean.booster.antivirus.AdCardItem;

import com.talnero.base.holder.BaseRecyclerViewHolder;
import com.talnero.cleanui.R;

public class CleanAdCardHolder extends BaseRecyclerViewHolder<AdCardItem> {

    public String adId;

    public CleanAdCardHolder(ViewGroup parent, String adId) {
        super(parent, R.layout.ad_card_result);
        this.adId = adId;
    }

    @Override
    public void onBindViewHolder(AdCardItem item) {
        super.onBindViewHolder(item);
        ViewGroup viewGroup = (ViewGroup) itemView;
        // The row's context must be a FragmentActivity, or the cast throws. A new controller is
        // built on every bind.
        AdCardController controller = new AdCardController(viewGroup, (FragmentActivity) viewGroup.getContext(), adId);
        controller.load();
    }

}
