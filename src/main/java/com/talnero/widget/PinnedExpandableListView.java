/*
 * A FrameLayout that creates one ExpandableListView filling it. Setting the adapter and selecting
 * a group are forwarded to that list, and getListView exposes it for anything else.
 */
package com.talnero.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

/**
 * An expandable list in a frame.
 */
public class PinnedExpandableListView extends FrameLayout {
    public final ExpandableListView mListView;

    public PinnedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mListView = new ExpandableListView(context);
        addView(this.mListView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ExpandableListView getListView() {
        return this.mListView;
    }

    public void setAdapter(ExpandableListAdapter adapter) {
        this.mListView.setAdapter(adapter);
    }

    public void scrollToGroup(int groupPosition) {
        // setSelectedGroup selects the group's row, bringing that group into view.
        this.mListView.setSelectedGroup(groupPosition);
    }
}
