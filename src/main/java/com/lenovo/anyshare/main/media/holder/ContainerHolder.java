/*
 * A list row that heads a group. setIsFirstGroup sets the top padding to 0 for the first group and
 * to the bottom padding otherwise, leaving left, right and bottom unchanged.
 */
package com.lenovo.anyshare.main.media.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import cleaner.phoneclean.booster.antivirus.R;

import com.talnero.cleanui.base.holder.BaseLocalHolder;

/**
 * A group's header row; the first group has no gap above it.
 */
public class ContainerHolder extends BaseLocalHolder {

    public ContainerHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_container, parent, false));
    }

    public void setIsFirstGroup(boolean first) {
        this.itemView.setPadding(this.itemView.getPaddingLeft(), first ? 0 : this.itemView.getPaddingBottom(),
                this.itemView.getPaddingRight(), this.itemView.getPaddingBottom());
    }
}
