/*
 * Chooses a row layout for each SecurityItem in a paged list. Items whose category equals the
 * fragment's cache category get the layout with a clean button. Every other item, including a null
 * one, gets the plain summary layout. The value getBasicItemViewType returns comes back to
 * onCreateBasicItemViewHolder as viewType.
 */
package com.talnero.cleanui.clean.specialclean.adapter;

import android.view.ViewGroup;

import cleaner.phoneclean.booster.antivirus.CleanItemBase;
import cleaner.phoneclean.booster.antivirus.SecurityItem;

import com.talnero.base.adapter.CommonPageAdapter;
import com.talnero.base.holder.BaseRecyclerViewHolder;
import com.talnero.cleanui.R;
import com.talnero.cleanui.clean.specialclean.fragment.SpecialScanFragment;
import com.talnero.cleanui.clean.specialclean.holder.SubCleanSummaryViewHolder;
import com.talnero.cleanui.clean.specialclean.holder.SubSummaryViewHolder;

public class SpecialCleanMainAdapter extends CommonPageAdapter<SecurityItem> {
    /**
     * View-type keys returned by getBasicItemViewType and compared in onCreateBasicItemViewHolder;
     * the code only checks them for equality.
     */
    public static final int SUMMARY_ITEM = 0;
    public static final int CLEAN_SUMMARY_ITEM = 1;

    @Override
    public int getBasicItemViewType(int position) {
        CleanItemBase item = getItem(position);
        if (item == null)
            return SUMMARY_ITEM;
        // Items of category 30 get the summary layout with a clean button
        if (item.category == SpecialScanFragment.CATEGORY_CACHE)
            return CLEAN_SUMMARY_ITEM;
        return SUMMARY_ITEM;
    }

    @Override
    public BaseRecyclerViewHolder<SecurityItem> onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
        // Any viewType other than CLEAN_SUMMARY_ITEM, including SUMMARY_ITEM, falls through to the
        // plain holder.
        if (viewType == CLEAN_SUMMARY_ITEM)
            return new SubCleanSummaryViewHolder(parent, R.layout.clean_sub_summary_clean_layouts);
        else
            return new SubSummaryViewHolder(parent, R.layout.clean_sub_summary_layouts);
    }
}
