/*
 * Shows the scan results held by CleanSizeCalculator as a list with their total, and deletes one
 * category's files after the user confirms. confirmClean opens a dialog whose OK listener calls
 * clean. clean hands a CleanTask to TaskScheduler; the task deletes a copy of the item's file list
 * in execute, and its callback passes the files that could not be removed to onCleaned. onCleaned
 * changes the item in place, recomputes its size and file-count line through describe, then
 * refreshes the list, the total here and the activity's total.
 */
package com.talnero.cleanui.clean.specialclean.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnero.base.core.utils.lang.ObjectStore;
import com.talnero.base.fragment.BaseFragment;
import com.talnero.cleanui.R;
import com.talnero.cleanui.clean.specialclean.SpecialCleanActivity;
import com.talnero.cleanui.clean.specialclean.adapter.SpecialCleanMainAdapter;
import com.talnero.widget.dialog.confirm.ConfirmDialogFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cleaner.phoneclean.booster.antivirus.CleanSizeCalculator;
import cleaner.phoneclean.booster.antivirus.DialogFactory;
import cleaner.phoneclean.booster.antivirus.DialogStyles;
import cleaner.phoneclean.booster.antivirus.SecurityItem;
import cleaner.phoneclean.booster.antivirus.SizeFormatter;
import cleaner.phoneclean.booster.antivirus.TaskScheduler;

/**
 * Lists the categories that the scan found with their sizes and cleans the one chosen.
 */
public class SpecialCleanFragment extends BaseFragment {
    /**
     * Header view that setBackgroundColor paints; it is null until onViewCreated runs, hence the
     * null check there.
     */
    public View mHeader;
    public TextView mTotalView;
    public TextView mEmptyView;
    public SpecialCleanMainAdapter mAdapter;

    /**
     * The arguments are kept on the fragment; onViewCreated reads their "type" string as the app
     * name for the empty message.
     */
    public static SpecialCleanFragment newInstance(Bundle args) {
        SpecialCleanFragment fragment = new SpecialCleanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentViewLayout() {
        return R.layout.clean_special_result_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.mHeader = view.findViewById(R.id.special_header);
        this.mTotalView = view.findViewById(R.id.special_total_size);
        this.mEmptyView = view.findViewById(R.id.special_empty);
        RecyclerView list = view.findViewById(R.id.special_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        this.mAdapter = new SpecialCleanMainAdapter();
        list.setAdapter(this.mAdapter);
        List<SecurityItem> items = CleanSizeCalculator.getItems();
        this.mAdapter.updateData(items);
        // With no arguments or no "type" key, the app name is an empty string, so the empty
        // message is formatted with "".
        String appName = getArguments() == null ? "" : getArguments().getString("type", "");
        this.mEmptyView.setText(getString(R.string.special_nothing_found, appName));
        // The empty text is always set but only shown when the scan produced no items.
        this.mEmptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        this.mTotalView.setText(SizeFormatter.format(CleanSizeCalculator.getTotalSize()));
    }

    public void setBackgroundColor(int color) {
        if (this.mHeader != null) {
            this.mHeader.setBackgroundColor(color);
        }
    }

    /**
     * Asks before the files of a category are deleted.
     */
    public void confirmClean(SecurityItem item) {
        // Null items and items with nothing to remove (size zero or less) open no dialog, so an
        // already emptied category cannot be cleaned again.
        if (item == null || item.getSize() <= 0) {
            return;
        }
        ConfirmDialogFragment.Builder builder = (ConfirmDialogFragment.Builder) DialogFactory.createBuilder();
        builder.setStyle(DialogStyles.defaultStyle());
        builder.setTitle(getString(R.string.special_clean_confirm_title, item.getTitle()));
        builder.setMessage(getString(R.string.special_clean_confirm_message, item.getDescription(), SizeFormatter.format(item.getSize())));
        builder.setOkButton(getString(R.string.special_clean));
        builder.setCancelButton(getString(R.string.cancel));
        // Only OK starts the clean; cancelling leaves every file in place.
        builder.setOnOkListener(new CleanOkListener(this, item));
        builder.show(requireActivity(), "special_clean", "/SpecialClean/Confirm");
    }

    public void clean(SecurityItem item) {
        if (item != null) {
            // Deletion happens in CleanTask.execute, and the outcome comes back through its
            // callback to onCleaned.
            TaskScheduler.execute(new CleanTask(this, item));
        }
    }

    public void onCleaned(SecurityItem item, List<File> left) {
        // The item's list is replaced with the files that survived, so a later clean retries only
        // those; this happens before the isAdded check so the item stays correct even if the
        // screen is gone.
        item.files.clear();
        item.files.addAll(left);
        describe(item);
        // Views and requireActivity are only used while the fragment is attached, since
        // requireActivity throws otherwise.
        if (!isAdded()) {
            return;
        }
        this.mAdapter.notifyDataSetChanged();
        this.mTotalView.setText(SizeFormatter.format(CleanSizeCalculator.getTotalSize()));
        ((SpecialCleanActivity) requireActivity()).updateTotalSize();
    }

    /**
     * Sets the item's size and its "n files" line from the files it holds.
     */
    public static void describe(SecurityItem item) {
        // Size is the sum of File.length over the item's files, and length gives 0 for a file that
        // no longer exists. Example: files of 1000, 2000 and 500 bytes give size 3500 and the
        // plural text for 3.
        long size = 0;
        for (File file : item.files) {
            size += file.length();
        }
        item.size = size;
        int count = item.files.size();
        // Resources come from the context in ObjectStore, not a fragment, so describe can also run
        // from SpecialScanFragment's ScanTask.
        item.description = ObjectStore.getContext().getResources().getQuantityString(R.plurals.special_file_count, count, count);
    }

    public static class CleanOkListener implements ConfirmDialogFragment.OnOkListener {
        public final SpecialCleanFragment fragment;
        public final SecurityItem item;

        public CleanOkListener(SpecialCleanFragment fragment, SecurityItem item) {
            this.fragment = fragment;
            this.item = item;
        }

        @Override
        public void onOK() {
            this.fragment.clean(this.item);
        }
    }

    /**
     * The file list is copied at construction, so the deletion loop never walks the list that
     * onCleaned later clears and refills.
     */
    public static class CleanTask extends TaskScheduler.Task {
        public final SpecialCleanFragment fragment;
        public final SecurityItem item;
        public final List<File> files;
        public final List<File> left = new ArrayList<>();

        public CleanTask(SpecialCleanFragment fragment, SecurityItem item) {
            this.fragment = fragment;
            this.item = item;
            this.files = new ArrayList<>(item.files);
        }

        @Override
        public void execute() {
            for (File file : this.files) {
                // A file is kept as left only when delete fails and it still exists; a file that
                // is already gone counts as removed.
                if (!file.delete() && file.exists()) {
                    this.left.add(file);
                }
            }
        }

        @Override
        public void callback(Exception e) {
            // The exception is not looked at; onCleaned receives whatever left holds.
            this.fragment.onCleaned(this.item, this.left);
        }
    }
}
