package com.talnero.cleanui.base;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cleaner.phoneclean.booster.antivirus.AppEntry;
import cleaner.phoneclean.booster.antivirus.LocalChildAdapter;

import com.talnero.cleanui.R;

import java.util.List;

/**
 * A row of a local media list: its picture view, its check mark and whether the list is edited.
 */
public abstract class BaseLocalChildHolder<V extends View, T extends AppEntry> extends RecyclerView.ViewHolder {
    public final View contentView;
    public V mView;
    public ImageView mCheckView;
    public boolean isEditable;

    public BaseLocalChildHolder(View contentView) {
        super(contentView);
        this.contentView = contentView;
    }

    /**
     * The check mark shows only while the list is edited.
     */
    public void updateCheck(boolean isChecked) {
        if (this.mCheckView == null) {
            return;
        }
        this.mCheckView.setVisibility(this.isEditable ? View.VISIBLE : View.GONE);
        this.mCheckView.setImageResource(isChecked ? R.drawable.common_check_on : R.drawable.common_check_normal);
    }

    public abstract void bindAll(T data, int position, LocalChildAdapter adapter, int childType, List<Object> payloads);

    public abstract void bindPartial(T data, int position, LocalChildAdapter adapter, int childType, List<Object> payloads);
}
