/*
 * A compound tile inflated from deep_clean_view. setDeepList stores the groups and writes their
 * summed item count and size into the info line; hasData checks the same stored list. A tap on the
 * tile is passed on to the OnDeepClickListener when one is set.
 */
package com.talnero.cleanui.clean.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cleaner.phoneclean.booster.antivirus.DeepCleanGroup;
import cleaner.phoneclean.booster.antivirus.SizeFormatter;

import com.talnero.cleanui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A deep-clean tile: icon, title and the count and size of its group, or "Scanning" until the
 * group comes.
 */
public class DeepCleanView extends LinearLayout implements View.OnClickListener {
    public interface OnDeepClickListener {
        void onDeepClick();
    }

    public ImageView mIcon;
    public TextView mTitle;
    public TextView mInfo;
    /**
     * Starts empty, so hasData is false before any data arrives.
     */
    public List<DeepCleanGroup> mDeepList = new ArrayList<>();
    public OnDeepClickListener mListener;

    public DeepCleanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.deep_clean_view, this, true);
        this.mIcon = findViewById(R.id.deep_icon);
        this.mTitle = findViewById(R.id.deep_title);
        this.mInfo = findViewById(R.id.deep_info);
        setOnClickListener(this);
    }

    public void setDeepTitle(String title) {
        this.mTitle.setText(title);
    }

    public void setDeepIcon(int resId) {
        this.mIcon.setImageResource(resId);
    }

    public void setDeepList(List<DeepCleanGroup> list) {
        this.mDeepList = list;
        // An empty list shows the scanning text and leaves no count or size.
        if (list.isEmpty()) {
            this.mInfo.setText(R.string.string_scanning);
            return;
        }
        int count = 0;
        long size = 0;
        for (DeepCleanGroup group : list) {
            count += group.getItems().size();
            size += group.getSize();
        }
        // Example: groups with 3 and 2 items of 40 MB and 10 MB give the plural text for 5, then "
        // · ", then 50 MB formatted by SizeFormatter.
        this.mInfo.setText(getResources().getQuantityString(R.plurals.deep_clean_items, count, count)
                + " · " + SizeFormatter.format(size));
    }

    /**
     * True when the tile's group holds at least one entry.
     */
    public boolean hasData() {
        // Groups with no items do not count, so a list made only of empty groups gives false.
        for (DeepCleanGroup group : this.mDeepList) {
            if (!group.getItems().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    public void setOnDeepClickListener(OnDeepClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Taps before a listener is set are ignored.
        if (this.mListener != null) {
            this.mListener.onDeepClick();
        }
    }
}
