/*
 * Runs the safe box home screen. onResume rebuilds the two entries with fresh counts, and tapping
 * an entry opens the list screen for that type. The add button leads through a type dialog to the
 * system media picker, and mPickType carries the chosen type until the picker's result comes back.
 * onActivityResult turns picked items into file paths for StoreTask, or runs DeleteTask once the
 * password reset screen confirms a delete. Both tasks go through TaskScheduler, show a toast in
 * callback and refresh the counts.
 */
package cleaner.phoneclean.booster.antivirus.safebox.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cleaner.phoneclean.booster.antivirus.EntryClickListener;
import cleaner.phoneclean.booster.antivirus.HomeEntry;
import cleaner.phoneclean.booster.antivirus.R;
import cleaner.phoneclean.booster.antivirus.RadioDialogControllerBase;
import cleaner.phoneclean.booster.antivirus.SafeboxUtils;
import cleaner.phoneclean.booster.antivirus.TaskScheduler;
import cleaner.phoneclean.booster.antivirus.lock.security.LockResetActivity;
import cleaner.phoneclean.booster.antivirus.safebox.adapter.HomeEntryAdapter;
import cleaner.phoneclean.booster.antivirus.safebox.dialog.AutoDismissRadioDialogFragment;
import cleaner.phoneclean.booster.antivirus.safebox.dialog.FileTypeChooseDialog;
import cleaner.phoneclean.booster.antivirus.safebox.store.SafeBoxStoreStatus;

import com.talnero.base.activity.BaseTitleActivity;
import com.talnero.tools.core.lang.ContentType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The safe box's home: its photos and videos entries with their counts, the add button and the
 * settings (delete the safe box).
 */
public class SafeboxActivity extends BaseTitleActivity implements EntryClickListener<HomeEntry>,
        FileTypeChooseDialog.ContentTypeSelectListener, RadioDialogControllerBase.OnOkListener {
    /**
     * These two codes tell the picker's result apart from the delete confirmation in
     * onActivityResult.
     */
    public static final int REQUEST_PICK = 1;
    public static final int REQUEST_DELETE = 2;
    public HomeEntryAdapter mAdapter;
    /**
     * Set when a type is chosen and read when the pick returns; it is PHOTO until a type is
     * chosen. It is not saved with instance state, so a recreated activity reads PHOTO.
     */
    public ContentType mPickType = ContentType.PHOTO;

    public static void start(Context context) {
        Intent intent = new Intent(context, SafeboxActivity.class);
        // A context that is not an Activity has no task to launch into, so it needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safebox_home);
        setTitleText(R.string.safebox_title);
        // SafeboxListActivity calls the same helper for its move-out button.
        showRightButton(this, R.string.safebox_settings);
        RecyclerView list = findViewById(R.id.entry_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        this.mAdapter = new HomeEntryAdapter();
        this.mAdapter.setOnEntryClickListener(this);
        list.setAdapter(this.mAdapter);
        findViewById(R.id.add).setOnClickListener(new AddClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts are reread on every resume, so changes made on the list screen show on return.
        refresh();
    }

    /**
     * The title bar's right button with a word on it.
     */
    public static void showRightButton(BaseTitleActivity activity, int text) {
        Button button = activity.getRightButton();
        button.setVisibility(View.VISIBLE);
        // The width is forced to wrap content so the whole word fits on the button.
        button.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        button.setTextColor(ContextCompat.getColorStateList(activity, R.color.safebox_title_button));
        button.setText(text);
    }

    public void refresh() {
        // Photos come first, then videos; each count is whatever SafeboxUtils reports at this
        // moment.
        this.mAdapter.updateData(Arrays.asList(
                new HomeEntry(ContentType.PHOTO, R.drawable.safebox_photo, R.string.safebox_photo, SafeboxUtils.getCount(ContentType.PHOTO)),
                new HomeEntry(ContentType.VIDEO, R.drawable.safebox_video, R.string.safebox_video, SafeboxUtils.getCount(ContentType.VIDEO))));
    }

    @Override
    public void onEntryClick(HomeEntry entry) {
        SafeboxListActivity.start(this, entry.mType);
    }

    public void showTypeDialog() {
        FileTypeChooseDialog dialog = new FileTypeChooseDialog();
        dialog.setSelectListener(this);
        dialog.show(getSupportFragmentManager(), "choose_type");
    }

    /**
     * Lets the user pick files of the chosen type from the device's media.
     */
    @Override
    public void onContentTypeSelected(ContentType selectType) {
        this.mPickType = selectType;
        // VIDEO opens the video collection; any other type opens the images collection.
        Intent intent = new Intent(Intent.ACTION_PICK, selectType == ContentType.VIDEO
                ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Pickers that support it return several items, which arrive as ClipData.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        try {
            startActivityForResult(intent, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            // With no app able to pick, the user sees the add-failure message instead of a crash.
            Toast.makeText(this, R.string.safebox_add_fail, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onLeftButtonClick() {
        finish();
    }

    @Override
    public void onRightButtonClick() {
        // The list has one item, and -1 means nothing starts checked; choosing the item reports
        // index 0 to onOk.
        AutoDismissRadioDialogFragment.builder()
                .setTitle(getString(R.string.safebox_settings))
                .setItems(Collections.singletonList(getString(R.string.safebox_delete)), -1)
                .setOnOkListener(this)
                .build().show(getSupportFragmentManager(), "safebox_settings");
    }

    @Override
    public void onOk(int checkedItem) {
        if (checkedItem == 0) {
            // The actual deletion waits for the reset screen to return RESULT_OK under
            // REQUEST_DELETE.
            LockResetActivity.launchForDeleteSafebox(this, REQUEST_DELETE, "safebox_setting");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick and a backed-out password check both end here.
        if (resultCode != RESULT_OK) {
            return;
        }
        // A pick result with no Intent is ignored.
        if (requestCode == REQUEST_PICK && data != null) {
            TaskScheduler.execute(new StoreTask(this, getPickedPaths(data), this.mPickType));
        } else if (requestCode == REQUEST_DELETE) {
            TaskScheduler.execute(new DeleteTask(this));
        }
    }

    /**
     * URIs are taken from ClipData when a multiple pick returns it; the single data URI is used
     * only if the clip gave none. This way an item a picker reports in both places is not added
     * twice.
     */
    public List<String> getPickedPaths(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
            uris.add(clip.getItemAt(i).getUri());
        }
        if (uris.isEmpty() && data.getData() != null) {
            uris.add(data.getData());
        }
        List<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            // A file URI already carries the path.
            if ("file".equals(uri.getScheme())) {
                paths.add(uri.getPath());
                continue;
            }
            // Other URIs are resolved through the DATA column. A null cursor, an empty result or a
            // null value adds nothing for that item.
            try (Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                    paths.add(cursor.getString(0));
                }
            } catch (Exception e) {
                // If the query throws, the URI's text is passed on as the path, and StoreTask
                // counts it by whatever status addFile returns.
                paths.add(uri.toString());
            }
        }
        return paths;
    }

    public static class AddClickListener implements View.OnClickListener {
        public final SafeboxActivity activity;

        public AddClickListener(SafeboxActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            this.activity.showTypeDialog();
        }
    }

    /**
     * Moves the picked files into the safe box.
     */
    public static class StoreTask extends TaskScheduler.Task {
        public final SafeboxActivity activity;
        public final List<String> paths;
        public final ContentType type;
        /**
         * stored and failed are counted in execute and read in callback.
         */
        public int stored;
        public int failed;

        public StoreTask(SafeboxActivity activity, List<String> paths, ContentType type) {
            this.activity = activity;
            this.paths = paths;
            this.type = type;
        }

        @Override
        public void execute() {
            for (String path : this.paths) {
                if (SafeboxUtils.addFile(path, this.type) == SafeBoxStoreStatus.STATUS_SUCCESS) {
                    this.stored++;
                } else {
                    this.failed++;
                }
            }
        }

        @Override
        public void callback(Exception e) {
            // One failure or any exception shows the failure text, even if other files were
            // stored: with 3 picked, 2 stored and 1 failed, the success text never shows.
            String text = this.failed > 0 || e != null ? this.activity.getString(R.string.safebox_add_fail)
                    : this.activity.getString(R.string.safebox_add_success, this.stored);
            Toast.makeText(this.activity, text, Toast.LENGTH_SHORT).show();
            // Refreshed either way, so the counts show whatever was stored.
            this.activity.refresh();
        }
    }

    /**
     * Deletes the safe box once the password was given: its files go back.
     */
    public static class DeleteTask extends TaskScheduler.Task {
        public final SafeboxActivity activity;

        public DeleteTask(SafeboxActivity activity) {
            this.activity = activity;
        }

        @Override
        public void execute() {
            SafeboxUtils.deleteSafebox();
        }

        @Override
        public void callback(Exception e) {
            // The deleted message shows whether or not execute ended with an exception.
            Toast.makeText(this.activity, R.string.safebox_deleted, Toast.LENGTH_SHORT).show();
            this.activity.refresh();
        }
    }
}
