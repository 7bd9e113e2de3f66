/*
 * A RecyclerView row base that keeps the last item passed to onBindViewHolder in mItemData. The
 * second constructor inflates a layout against the parent without attaching it, because
 * RecyclerView adds the row itself. getContext returns the row view's context.
 */
package com.talnero.base.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row that keeps the item it shows.
 */
public class BaseRecyclerViewHolder<T> extends RecyclerView.ViewHolder {
    public T mItemData;

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public BaseRecyclerViewHolder(ViewGroup parent, int layoutId) {
        this(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    public void onBindViewHolder(T item) {
        this.mItemData = item;
    }

    public Context getContext() {
        return this.itemView.getContext();
    }
}
