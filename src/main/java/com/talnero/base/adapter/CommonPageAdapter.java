package com.talnero.base.adapter;

import android.view.ViewGroup;

import com.talnero.base.holder.BaseRecyclerViewHolder;

/**
 * An adapter whose rows are BaseRecyclerViewHolders, each bound to its item.
 */
public abstract class CommonPageAdapter<T> extends BaseRecyclerViewAdapter<T, BaseRecyclerViewHolder<T>> {

    public abstract BaseRecyclerViewHolder<T> onCreateBasicItemViewHolder(ViewGroup parent, int viewType);

    public int getBasicItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return getBasicItemViewType(position);
    }

    @Override
    public BaseRecyclerViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateBasicItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder<T> holder, int position) {
        holder.onBindViewHolder(getItem(position));
    }
}
