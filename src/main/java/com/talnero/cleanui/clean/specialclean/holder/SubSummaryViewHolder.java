/*
 * Holds one summary row: the constructor looks up the icon, title, description and size views once
 * and sends whole-row clicks to a SummaryItemClickListener bound to this holder. Each bind then
 * fills those views from a SecurityItem. The fields are public so the clean-button subclass can
 * reuse them.
 */
package com.talnero.cleanui.clean.specialclean.holder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cleaner.phoneclean.booster.antivirus.SecurityItem;
import cleaner.phoneclean.booster.antivirus.SummaryItemClickListener;
import cleaner.phoneclean.booster.antivirus.SizeFormatter;

import com.talnero.base.holder.BaseRecyclerViewHolder;
import com.talnero.cleanui.R;

public class SubSummaryViewHolder extends BaseRecyclerViewHolder<SecurityItem>{
    public ImageView mIvIcon;
    public TextView mTvTitle;
    public TextView mTvDescription;
    public TextView mTvSize;

    public SubSummaryViewHolder(ViewGroup parent, int res) {
        super(parent, res);
        mIvIcon = itemView.findViewById(R.id.iv_icon);
        mTvTitle = itemView.findViewById(R.id.tv_name);
        mTvDescription = itemView.findViewById(R.id.tv_info);
        mTvSize = itemView.findViewById(R.id.tv_size);

        itemView.setOnClickListener(new SummaryItemClickListener(this));
    }

    @Override
    public void onBindViewHolder(SecurityItem item) {
        super.onBindViewHolder(item);
        // A null item leaves the views showing whatever this recycled row held before.
        if (item == null)
            return;

        mIvIcon.setImageResource(item.getIconRes());
        mTvTitle.setText(item.getTitle());
        mTvDescription.setText(item.getDescription());
        mTvSize.setText(SizeFormatter.format(item.getSize()));
    }
}
