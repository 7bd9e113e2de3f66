/*
 * Keeps its own list of rows in mItems. updateData empties it, adds the given items (null means no
 * rows) and redraws everything, so later changes to the caller's list do not show until the next
 * update.
 */
package com.talnero.base.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over a list of items.
 */
public abstract class BaseRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final List<T> mItems = new ArrayList<>();

    public void updateData(List<T> items) {
        this.mItems.clear();
        if (items != null) {
            this.mItems.addAll(items);
        }
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return this.mItems.get(position);
    }

    @Override
    public int getItemCount() {
        return this.mItems.size();
    }
}
