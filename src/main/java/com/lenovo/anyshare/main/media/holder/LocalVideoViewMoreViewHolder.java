/*
 * The constructor puts a LocalVideoViewMoreClickListener on the view_more child and passes it the
 * holder itself. Through the holder, that listener can reach whatever OnHolderItemClickListener
 * the list has set.
 */
package com.lenovo.anyshare.main.media.holder;

import android.view.View;

import com.talnero.base.holder.BaseRecyclerViewHolder;

import cleaner.phoneclean.booster.antivirus.LocalVideoViewMoreClickListener;

/**
 * The "view more" row of the local video list; a click on view_more goes to the list's listener.
 */
public class LocalVideoViewMoreViewHolder extends BaseRecyclerViewHolder<Object> {
    /**
     * Null until setOnHolderItemClickListener is called.
     */
    public OnHolderItemClickListener onHolderItemClickListener;

    public LocalVideoViewMoreViewHolder(View itemView) {
        super(itemView);
        itemView.findViewById(com.talnero.frame.R.id.view_more).setOnClickListener(new LocalVideoViewMoreClickListener(this));
    }

    public OnHolderItemClickListener getOnHolderItemClickListener() {
        return this.onHolderItemClickListener;
    }

    public void setOnHolderItemClickListener(OnHolderItemClickListener listener) {
        this.onHolderItemClickListener = listener;
    }

    public interface OnHolderItemClickListener {
        /**
         * holder identifies which row raised the event, and event is an int code chosen by the
         * caller.
         */
        void onHolderChildViewEvent(BaseRecyclerViewHolder<?> holder, int event);
    }
}
