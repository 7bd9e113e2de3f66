/*
 * Lists the safe box items of one type in a LocalAdapter and keeps the title button enabled only
 * while at least one item is checked. The type arrives in the intent as an enum name, and onCreate
 * loads the items once. Checks arrive through the FileOperateListener callbacks, and each one is
 * followed by onItemCheck. Move-out disables the button and hands the checked items to
 * RestoreTask. Its callback removes only the items whose restore succeeded, then recomputes the
 * button.
 */
package cleaner.phoneclean.booster.antivirus.safebox.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cleaner.phoneclean.booster.antivirus.AppEntry;
import cleaner.phoneclean.booster.antivirus.CheckStateHelper;
import cleaner.phoneclean.booster.antivirus.FileItem;
import cleaner.phoneclean.booster.antivirus.FileOperateListener;
import cleaner.phoneclean.booster.antivirus.MediaItem;
import cleaner.phoneclean.booster.antivirus.OfflinePlayControl;
import cleaner.phoneclean.booster.antivirus.R;
import cleaner.phoneclean.booster.antivirus.SafeboxUtils;
import cleaner.phoneclean.booster.antivirus.TaskScheduler;
import cleaner.phoneclean.booster.antivirus.safebox.adapter.LocalAdapter;
import cleaner.phoneclean.booster.antivirus.safebox.store.SafeBoxStoreStatus;

import com.talnero.base.activity.BaseTitleActivity;
import com.talnero.tools.core.lang.ContentType;

import java.util.ArrayList;
import java.util.List;

/**
 * The photos or videos of the safe box. A tap opens one; checked ones are moved out with the
 * title's button, back to where they came from.
 */
public class SafeboxListActivity extends BaseTitleActivity implements FileOperateListener {
    public static final String EXTRA_TYPE = "type";
    public ContentType mType;
    public LocalAdapter mAdapter;

    public static void start(Context context, ContentType type) {
        Intent intent = new Intent(context, SafeboxListActivity.class);
        // Passed as the enum's name; onCreate maps every value except VIDEO's name to PHOTO.
        intent.putExtra(EXTRA_TYPE, type.name());
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safebox_list);
        String type = getIntent().getStringExtra(EXTRA_TYPE);
        this.mType = ContentType.VIDEO.name().equals(type) ? ContentType.VIDEO : ContentType.PHOTO;
        setTitleText(this.mType == ContentType.VIDEO ? R.string.safebox_video : R.string.safebox_photo);
        SafeboxActivity.showRightButton(this, R.string.safebox_move_out);
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        this.mAdapter = new LocalAdapter(new OfflinePlayControl(this));
        this.mAdapter.setPortal("safebox");
        this.mAdapter.setIsShowMore(false);
        this.mAdapter.setOpListener(this);
        list.setAdapter(this.mAdapter);
        // Items are loaded only here, so the list is not reloaded when the screen resumes.
        this.mAdapter.setItems(SafeboxUtils.listItems(this.mType));
        // Run once at start, so the button is disabled until something is checked.
        onItemCheck();
    }

    public List<AppEntry> getCheckedItems() {
        List<AppEntry> checked = new ArrayList<>();
        for (MediaItem item : this.mAdapter.mItems) {
            // Every adapter item is cast to AppEntry, so an item of any other type would throw
            // here.
            if (CheckStateHelper.isChecked((AppEntry) item)) {
                checked.add((AppEntry) item);
            }
        }
        return checked;
    }

    @Override
    public void onItemCheck() {
        getRightButton().setEnabled(!getCheckedItems().isEmpty());
    }

    @Override
    public void onItemOpen(FileItem item) {
        this.mAdapter.mOfflinePlayControl.play(item);
    }

    @Override
    public void onEditRequest(FileItem item) {
        // An edit request checks the item, redraws that row and updates the button.
        CheckStateHelper.setChecked(item, true);
        this.mAdapter.updateItem(item);
        onItemCheck();
    }

    @Override
    public void onLeftButtonClick() {
        finish();
    }

    /**
     * Moves the checked files back to their paths.
     */
    @Override
    public void onRightButtonClick() {
        // Disabled first so a second tap cannot queue another restore of the same items; the
        // callback's onItemCheck turns it back on if any checked items remain, such as ones that
        // failed to restore.
        getRightButton().setEnabled(false);
        TaskScheduler.execute(new RestoreTask(this, getCheckedItems()));
    }

    public static class RestoreTask extends TaskScheduler.Task {
        public final SafeboxListActivity activity;
        public final List<AppEntry> items;
        /**
         * Filled in execute and read in callback; items that fail to restore stay in the list and
         * stay checked.
         */
        public final List<AppEntry> restored = new ArrayList<>();

        public RestoreTask(SafeboxListActivity activity, List<AppEntry> items) {
            this.activity = activity;
            this.items = items;
        }

        @Override
        public void execute() {
            for (AppEntry item : this.items) {
                if (SafeboxUtils.restore(item) == SafeBoxStoreStatus.STATUS_SUCCESS) {
                    this.restored.add(item);
                }
            }
        }

        @Override
        public void callback(Exception e) {
            for (AppEntry item : this.restored) {
                this.activity.mAdapter.delItem(item);
            }
            this.activity.onItemCheck();
        }
    }
}
