/*
 * Adds a clean button to the summary row and sends its clicks to a CleanButtonClickListener bound
 * to this holder; the button shows only when the bound item's size is positive.
 */
package com.talnero.cleanui.clean.specialclean.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cleaner.phoneclean.booster.antivirus.CleanButtonClickListener;
import cleaner.phoneclean.booster.antivirus.SecurityItem;

import com.talnero.cleanui.R;

public class SubCleanSummaryViewHolder extends SubSummaryViewHolder {
    public TextView mTvClean;

    public SubCleanSummaryViewHolder(ViewGroup parent, int res) {
        super(parent, res);
        mTvClean = itemView.findViewById(R.id.tv_clean);
        mTvClean.setOnClickListener(new CleanButtonClickListener(this));
    }

    @Override
    public void onBindViewHolder(SecurityItem item) {
        // Runs first so the parent's formatted size can be overwritten below.
        super.onBindViewHolder(item);
        if (item != null && item.getSize() > 0) {
            mTvClean.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the button's layout space, and a null, zero or negative size always
            // ends up showing 0B.
            mTvClean.setVisibility(View.INVISIBLE);
            mTvSize.setText("0B");
        }
    }
}
