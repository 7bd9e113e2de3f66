/*
 * Shows one FileItem as a row and turns touches into calls on the inherited mOpListener. The
 * inherited mCheckView, mIsEditable and mIsSupportLongOpen decide what a touch means. initView
 * sends row clicks, check-mark clicks and long presses to one ItemListener. bindModel fills the
 * name, size and a Glide thumbnail from the item's path, while updateModel redraws only the check
 * mark. onItemClick either toggles the check or opens the file, and a long press asks for the edit
 * mode.
 */
package com.lenovo.anyshare.main.media.holder;

import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cleaner.phoneclean.booster.antivirus.CheckStateHelper;
import cleaner.phoneclean.booster.antivirus.FileItem;
import cleaner.phoneclean.booster.antivirus.R;

import com.bumptech.glide.Glide;
import com.talnero.cleanui.base.holder.BaseLocalHolder;

import java.io.File;

/**
 * A media file's row: its thumbnail, name and size, with a check mark in the edit mode. A tap
 * opens the file, a long press asks for the edit mode.
 */
public class PhotoItemHolder extends BaseLocalHolder {
    public ImageView mThumbView;
    public TextView mNameView;
    public TextView mInfoView;
    /**
     * This is the item last bound or updated. It is null before the first bind, and both touch
     * paths do nothing while it is null.
     */
    public FileItem mItem;

    public PhotoItemHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_local_media, parent, false));
    }

    @Override
    public void initView(View itemView) {
        this.mThumbView = itemView.findViewById(R.id.thumb);
        this.mNameView = itemView.findViewById(R.id.name);
        this.mInfoView = itemView.findViewById(R.id.info);
        this.mCheckView = itemView.findViewById(R.id.check);
        // A photo has no more menu; VideoItemHolder shows its own.
        itemView.findViewById(R.id.more).setVisibility(View.GONE);
        ItemListener listener = new ItemListener(this);
        itemView.setOnClickListener(listener);
        itemView.setOnLongClickListener(listener);
        this.mCheckView.setOnClickListener(listener);
    }

    @Override
    public void bindModel(FileItem item, int position) {
        this.mItem = item;
        this.mNameView.setText(item.getName());
        this.mInfoView.setText(getInfo(item));
        Glide.with(this.mThumbView).load(new File(item.getPath())).into(this.mThumbView);
        updateCheckView(item);
    }

    /**
     * The size text comes from the system formatter. For example, 1,500,000 bytes shows as 1.5 MB
     * on recent Android versions.
     */
    public String getInfo(FileItem item) {
        return Formatter.formatFileSize(getContext(), item.getSize());
    }

    @Override
    public void updateModel(FileItem item) {
        this.mItem = item;
        updateCheckView(item);
    }

    public void onItemClick(View view) {
        if (this.mOpListener == null || this.mItem == null) {
            return;
        }
        // Because && binds before ||, a tap on the check mark always toggles. A tap elsewhere
        // toggles only in edit mode on an item that is already checked. So in edit mode, tapping
        // an unchecked row opens it rather than checking it.
        if (view == this.mCheckView || this.mIsEditable && CheckStateHelper.isChecked(this.mItem)) {
            CheckStateHelper.setChecked(this.mItem, !CheckStateHelper.isChecked(this.mItem));
            updateCheckView(this.mItem);
            // onItemCheck is called after the state has changed, so the listener reads the new
            // value.
            this.mOpListener.onItemCheck();
        } else {
            this.mOpListener.onItemOpen(this.mItem);
        }
    }

    public static class ItemListener implements View.OnClickListener, View.OnLongClickListener {
        public final PhotoItemHolder holder;

        public ItemListener(PhotoItemHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            this.holder.onItemClick(view);
        }

        @Override
        public boolean onLongClick(View view) {
            // Returning false leaves the press unconsumed when long opening is off or nothing is
            // bound. Returning true marks it handled once onEditRequest has been called.
            if (!this.holder.mIsSupportLongOpen || this.holder.mOpListener == null || this.holder.mItem == null) {
                return false;
            }
            this.holder.mOpListener.onEditRequest(this.holder.mItem);
            return true;
        }
    }
}
