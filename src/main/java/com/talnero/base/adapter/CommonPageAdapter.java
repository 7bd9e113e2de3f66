/*
 * Routes view types and holder creation to subclasses through getBasicItemViewType (0 unless
 * overridden) and onCreateBasicItemViewHolder. Binding hands each row its item through the holder.
 * When a click listener is set, binding also wires the row to an ItemClick that resolves the
 * position at click time, not bind time.
 */
package com.talnero.base.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.talnero.base.holder.BaseRecyclerViewHolder;

/**
 * An adapter whose rows are BaseRecyclerViewHolders, each bound to its item.
 */
public abstract class CommonPageAdapter<T> extends BaseRecyclerViewAdapter<T, BaseRecyclerViewHolder<T>> {
    public OnItemClickListener<T> mItemClickListener;

    public interface OnItemClickListener<T> {
        void onItemClick(T item, int position);
    }

    public void setItemClickListener(OnItemClickListener<T> listener) {
        this.mItemClickListener = listener;
    }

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
        // The handler is attached only while a listener exists, so setItemClickListener affects
        // rows bound after it is called.
        if (this.mItemClickListener != null) {
            holder.itemView.setOnClickListener(new ItemClick<>(this, holder));
        }
    }

    public static class ItemClick<T> implements View.OnClickListener {
        public final CommonPageAdapter<T> adapter;
        public final BaseRecyclerViewHolder<T> holder;

        public ItemClick(CommonPageAdapter<T> adapter, BaseRecyclerViewHolder<T> holder) {
            this.adapter = adapter;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time because rows can move after binding. It is -1
            // (NO_POSITION) when the row has left the adapter or is waiting for a layout, and the
            // >= 0 check skips those clicks.
            int position = this.holder.getBindingAdapterPosition();
            if (position >= 0 && this.adapter.mItemClickListener != null) {
                this.adapter.mItemClickListener.onItemClick(this.adapter.getItem(position), position);
            }
        }
    }
}
