/*
 * Shows the junk scan's groups and cleans the checked entries. The activity registers with
 * JunkScanManager as a scan callback and updates the running total on each found item. When the
 * scan finishes it builds one check box per ScanHelper group, followed by either an ApkItemAdapter
 * list or one check box per item. Groups and child item lists are matched by index. Clean collects
 * the checked items and runs CleanTask on TaskScheduler; the task deletes the files, removes the
 * items from the scan's lists and opens CompleteActivity.
 */
package com.talnero.cleanui.clean.disclean;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnero.base.activity.BaseTitleActivity;
import com.talnero.clean.sdk.base.junk.CleanDetailedItem;
import com.talnero.clean.sdk.service.callback.ScanInfo;
import com.talnero.cleanui.clean.disclean.complete.CompleteActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cleaner.phoneclean.booster.antivirus.ApkItemAdapter;
import cleaner.phoneclean.booster.antivirus.JunkScanManager;
import cleaner.phoneclean.booster.antivirus.CleanGroup;
import cleaner.phoneclean.booster.antivirus.EventNotifier;
import cleaner.phoneclean.booster.antivirus.ItemCheckListener;
import cleaner.phoneclean.booster.antivirus.R;
import cleaner.phoneclean.booster.antivirus.JunkScanUiCallback;
import cleaner.phoneclean.booster.antivirus.ScanHelper;
import cleaner.phoneclean.booster.antivirus.SizeFormatter;
import cleaner.phoneclean.booster.antivirus.TaskScheduler;

/**
 * The junk clean: the scan's groups with their sizes and check boxes (the APK group's rows open
 * the APK's details); Clean deletes the checked items' files and shows the result.
 */
public class DiskCleanActivity extends BaseTitleActivity implements JunkScanUiCallback {
    public LinearLayout mGroupList;
    public TextView mTotalView;
    public Button mCleanButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disk_clean);
        setTitleText(getString(R.string.disk_clean_title));
        this.mGroupList = findViewById(R.id.ll_groups);
        this.mTotalView = findViewById(R.id.tv_total_size);
        this.mCleanButton = findViewById(R.id.btn_clean);
        this.mCleanButton.setOnClickListener(new CleanClickListener(this));
        // Keeps the button from starting a clean before onScanFinish has built the lists.
        this.mCleanButton.setEnabled(false);
        JunkScanManager.instance.addScanCallback(this, false);
    }

    @Override
    public void onDestroy() {
        // Removes this activity from the scan manager's callbacks, so later scan events do not
        // reach it.
        JunkScanManager.instance.removeCallback(this);
        super.onDestroy();
    }

    @Override
    public void onLeftButtonClick() {
        finish();
    }

    @Override
    public void onRightButtonClick() {
    }

    @Override
    public void onScanOne(ScanInfo scanInfo) {
        // Each found item shows the manager's running total, not the item's own size.
        this.mTotalView.setText(SizeFormatter.format(JunkScanManager.instance.getTotalSize()));
    }

    @Override
    public void onScanFinish(long totalSize) {
        this.mTotalView.setText(SizeFormatter.format(totalSize));
        // Clears earlier views, so a second finish event rebuilds the list instead of adding to
        // it.
        this.mGroupList.removeAllViews();
        List<CleanGroup> groups = ScanHelper.INSTANCE.getGroups();
        for (int i = 0; i < groups.size(); i++) {
            CleanGroup group = groups.get(i);
            // Child item list i belongs to group i; a shorter child list throws
            // IndexOutOfBoundsException.
            List<CleanDetailedItem> items = ScanHelper.INSTANCE.getChildItems().get(i);
            CheckBox groupCheck = new CheckBox(this);
            groupCheck.setText(group.getTitle() + "  " + SizeFormatter.format(group.getGroupSize()));
            groupCheck.setChecked(group.isChecked());
            this.mGroupList.addView(groupCheck);
            GroupCheckListener listener = new GroupCheckListener(group, items);
            for (CleanDetailedItem item : items) {
                // Items take the group's checked state in place of their default of true, so an
                // unchecked group starts with nothing to clean.
                item.checked = group.isChecked();
            }
            // The APK group's rows open the APK's details.
            if (group.getState() == 0) {
                RecyclerView list = new RecyclerView(this);
                list.setLayoutManager(new LinearLayoutManager(this));
                // The adapter is kept on the listener so that a group toggle can refresh its rows.
                // These rows add nothing to itemChecks.
                listener.adapter = new ApkItemAdapter(this, items);
                list.setAdapter(listener.adapter);
                this.mGroupList.addView(list);
            } else {
                for (CleanDetailedItem item : items) {
                    CheckBox itemCheck = new CheckBox(this);
                    itemCheck.setText(item.getTitle() + "  " + SizeFormatter.format(item.getSize()));
                    // 48 pixels of left padding indents item rows under their group.
                    itemCheck.setPadding(48, 0, 0, 0);
                    itemCheck.setChecked(item.checked);
                    itemCheck.setOnCheckedChangeListener(new ItemCheckListener(item));
                    listener.itemChecks.add(itemCheck);
                    this.mGroupList.addView(itemCheck);
                }
            }
            // The listener is attached after the earlier setChecked call, so the initial state
            // does not fire a toggle.
            groupCheck.setOnCheckedChangeListener(listener);
        }
        this.mCleanButton.setEnabled(true);
    }

    public void clean() {
        List<CleanDetailedItem> items = new ArrayList<>();
        // Goes through every group, the APK group included, and reads each item's checked flag
        // rather than any check box.
        for (List<CleanDetailedItem> group : ScanHelper.INSTANCE.getChildItems()) {
            for (CleanDetailedItem item : group) {
                if (item.checked) {
                    items.add(item);
                }
            }
        }
        // Disabling the button stops a second tap from queuing another CleanTask for the same
        // items.
        this.mCleanButton.setEnabled(false);
        TaskScheduler.execute(new CleanTask(this, items));
    }

    public static class CleanClickListener implements View.OnClickListener {
        public final DiskCleanActivity activity;

        public CleanClickListener(DiskCleanActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            this.activity.clean();
        }
    }

    public static class GroupCheckListener implements CompoundButton.OnCheckedChangeListener {
        public final CleanGroup group;
        public final List<CleanDetailedItem> items;
        /**
         * Check boxes of the item rows, filled only for non-APK groups. Setting each one also
         * fires its ItemCheckListener when the state changes.
         */
        public final List<CheckBox> itemChecks = new ArrayList<>();
        public ApkItemAdapter adapter;

        public GroupCheckListener(CleanGroup group, List<CleanDetailedItem> items) {
            this.group = group;
            this.items = items;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Sets the group flag and every item flag directly, so clean sees the change even for
            // APK rows, which have no check box here.
            this.group.setChecked(isChecked);
            for (CleanDetailedItem item : this.items) {
                item.checked = isChecked;
            }
            for (CheckBox check : this.itemChecks) {
                check.setChecked(isChecked);
            }
            // adapter is null for non-APK groups.
            if (this.adapter != null) {
                this.adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Deletes the items' files, takes them out of the scan's result, then shows the cleaned size.
     */
    public static class CleanTask extends TaskScheduler.Task {
        public final DiskCleanActivity activity;
        public final List<CleanDetailedItem> items;
        public long cleanedSize;

        public CleanTask(DiskCleanActivity activity, List<CleanDetailedItem> items) {
            this.activity = activity;
            this.items = items;
        }

        @Override
        public void execute() {
            List<CleanGroup> groups = ScanHelper.INSTANCE.getGroups();
            for (CleanDetailedItem item : this.items) {
                for (String path : item.getPaths()) {
                    delete(new File(path));
                }
                // Adds each item's scanned size once, whatever the deletes returned. For example,
                // items of 10 MB and 5 MB give 15 MB.
                this.cleanedSize += item.getSize();
                for (int i = 0; i < groups.size(); i++) {
                    // CleanDetailedItem does not override equals, so remove matches only the same
                    // object. A match also lowers that group's size by the item's size.
                    if (ScanHelper.INSTANCE.getChildItems().get(i).remove(item)) {
                        groups.get(i).setGroupSize(groups.get(i).getGroupSize() - item.getSize());
                    }
                }
            }
        }

        /**
         * Deletes depth first, removing children before their directory, because a directory that
         * is not empty cannot be deleted. For a plain file listFiles returns null and the loop is
         * skipped.
         */
        public static void delete(File file) {
            File[] files = file.listFiles();
            for (int i = 0; files != null && i < files.length; i++) {
                delete(files[i]);
            }
            file.delete();
        }

        @Override
        public void callback(Exception e) {
            // The exception argument is not read. Listeners get the clean_app event, the result
            // screen opens with cleanedSize, and this screen finishes.
            EventNotifier.getInstance().notifyListeners("clean_app");
            CompleteActivity.start(this.activity, this.cleanedSize);
            this.activity.finish();
        }
    }
}
