/*
 * A FrameLayout holding one RecyclerView in a grid, filled by whichever BaseFileAdapter the caller
 * passes to setExpandData or setFileData. Both setters go through attach, which copies the current
 * listener and editable flag into the adapter. Check state is stored per FileItem in
 * CheckStateHelper. The selection queries walk the adapter's selectable items afresh on each call,
 * and the changes redraw through refresh.
 */
package com.talnero.cleanui.clean.ui.brower;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cleaner.phoneclean.booster.antivirus.AnalyzeResult;
import cleaner.phoneclean.booster.antivirus.BaseFileAdapter;
import cleaner.phoneclean.booster.antivirus.CheckStateHelper;
import cleaner.phoneclean.booster.antivirus.ExpandableAdapter;
import cleaner.phoneclean.booster.antivirus.FileItem;
import cleaner.phoneclean.booster.antivirus.FileOperateListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a content screen's files (grouped or flat) and keeps their selection.
 */
public class BrowserView extends FrameLayout {
    public final RecyclerView mRecyclerView;
    public BaseFileAdapter mAdapter;
    public FileOperateListener mOperateListener;
    public String mObjectFrom;
    public int mExpandType;
    public boolean mIsEditable;

    public BrowserView(Context context) {
        super(context);
        this.mRecyclerView = new RecyclerView(context);
        addView(this.mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOperateListener(FileOperateListener listener) {
        this.mOperateListener = listener;
    }

    public void setObjectFrom(String from) {
        this.mObjectFrom = from;
    }

    public void setExpandType(int expandType) {
        this.mExpandType = expandType;
    }

    public void setIsEditable(boolean editable) {
        this.mIsEditable = editable;
        // The flag reaches the current adapter and redraws it at once; adapters attached later get
        // it in attach.
        if (this.mAdapter != null) {
            this.mAdapter.mIsEditable = editable;
            this.mAdapter.notifyDataSetChanged();
        }
    }

    public void setExpandData(ExpandableAdapter adapter, int columns, List<AnalyzeResult> groups, boolean expand) {
        // A null group list becomes an empty one, so the adapter always gets a list.
        adapter.setGroups(groups == null ? new ArrayList<AnalyzeResult>() : groups);
        attach(adapter, columns);
    }

    public void setFileData(BaseFileAdapter adapter, int columns, List<FileItem> files) {
        adapter.setFiles(files);
        attach(adapter, columns);
    }

    private void attach(BaseFileAdapter adapter, int columns) {
        // The listener is copied only at attach time, so setOperateListener must be called before
        // the data is set to reach this adapter.
        adapter.mOpListener = this.mOperateListener;
        adapter.mIsEditable = this.mIsEditable;
        this.mAdapter = adapter;
        // Column counts below 1 become 1; for example, 0 gives a single-column list.
        this.mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), Math.max(1, columns)));
        this.mRecyclerView.setAdapter(adapter);
    }

    public List<FileItem> getAllSelectable() {
        // Gives an empty list before any adapter is attached.
        return this.mAdapter == null ? new ArrayList<FileItem>() : this.mAdapter.getSelectable();
    }

    /**
     * Rebuilt on every call; getSelectedItemCount and getSelectedItemSize each trigger a full pass
     * over the selectable items.
     */
    public List<FileItem> getSelectedItems() {
        List<FileItem> selected = new ArrayList<>();
        for (FileItem item : getAllSelectable()) {
            if (CheckStateHelper.isChecked(item)) {
                selected.add(item);
            }
        }
        return selected;
    }

    public int getSelectedItemCount() {
        return getSelectedItems().size();
    }

    public long getSelectedItemSize() {
        long size = 0;
        for (FileItem item : getSelectedItems()) {
            // Example: two checked items of 10 MB and 5 MB give 15 MB.
            size += item.getSize();
        }
        return size;
    }

    public void selectAll() {
        setAllChecked(true);
    }

    public void clearAllSelected() {
        setAllChecked(false);
    }

    /**
     * Every selectable item is updated first, then a single redraw follows.
     */
    private void setAllChecked(boolean checked) {
        for (FileItem item : getAllSelectable()) {
            CheckStateHelper.setChecked(item, checked);
        }
        refresh();
    }

    public void setItemChecked(FileItem item, boolean checked) {
        CheckStateHelper.setChecked(item, checked);
        refresh();
    }

    /**
     * Does nothing before an adapter is attached.
     */
    public void removeItems(List<FileItem> removed) {
        if (this.mAdapter != null) {
            this.mAdapter.removeItems(removed);
        }
    }

    public void refresh() {
        if (this.mAdapter != null) {
            this.mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The list has no inner levels to go back through.
     */
    public boolean handleBackPressed() {
        return false;
    }
}
