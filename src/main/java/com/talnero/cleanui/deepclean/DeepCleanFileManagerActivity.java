/*
 * Lists the analyzed files of one category (audio, video, large or duplicate files), chosen by the
 * FILE_TYPE extra, and lets the user select and delete them. onCreate, onResume and
 * startActivityForResult go through ActivityDelegate, and the base-class versions run only inside
 * the matching *Impl methods. onCreateImpl reads the type, binds views, wires listeners, loads
 * entries from one or more AnalyzeDataLoader results into mAllItems, and passes them to
 * FileManagerAdapter. The adapter holds the selection, and the activity reads it to label and
 * enable the delete button. deleteSelectedData hands that selection to a DeleteTask run by
 * TaskScheduler, and a MediaScannerConnection scans mScanPath and opens the scanned file in a
 * viewer.
 */
package com.talnero.cleanui.deepclean;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cleaner.phoneclean.booster.antivirus.AnalyzeDataLoader;
import cleaner.phoneclean.booster.antivirus.AnalyzeResult;
import cleaner.phoneclean.booster.antivirus.AppEntry;
import cleaner.phoneclean.booster.antivirus.ActivityDelegate;
import cleaner.phoneclean.booster.antivirus.BackClickListener;
import cleaner.phoneclean.booster.antivirus.DeleteClickListener;
import cleaner.phoneclean.booster.antivirus.DeleteTask;
import cleaner.phoneclean.booster.antivirus.EventNotifier;
import cleaner.phoneclean.booster.antivirus.FileManagerItemClickListener;
import cleaner.phoneclean.booster.antivirus.RouteNavigator;
import cleaner.phoneclean.booster.antivirus.SizeFormatter;
import cleaner.phoneclean.booster.antivirus.TaskScheduler;

import com.lenovo.anyshare.analyze.clean.AnalyzeType;
import com.talnero.cleanui.R;
import com.talnero.base.activity.BaseTitleActivity;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ModuleApiLint")
public class DeepCleanFileManagerActivity extends BaseTitleActivity implements ActivityDelegate.Host, CompoundButton.OnCheckedChangeListener, 
        MediaScannerConnection.MediaScannerConnectionClient {
    /**
     * Intent extra key. Its value selects the titles, loaders, row layout and event id, so it must
     * be one of the type strings matched below or one that AnalyzeType.fromString accepts.
     */
    public static final String FILE_TYPE = "file_type";

    public TextView mFileTypeTextView;
    public TextView mFileCountTextView;
    public TextView mTotalSizeTextView;
    public CheckBox mSelectAllView;
    public TextView mDeleteFileView;
    public View mEmptyView;
    public View mFilesContainerView;
    public RecyclerView mRecycleView;
    public FileManagerAdapter mFileManagerAdapter;

    /**
     * Base label of the delete button. updateCleanButtonState appends the selected size to it.
     */
    public String mCleanBtnText;
    public String mFileType;
    /**
     * Set only for a single-type load. It stays null for the big-file and duplicate types, which
     * use throwaway loaders.
     */
    public AnalyzeDataLoader mDataLoader;

    /**
     * Every loaded entry, concatenated across loaders in load order. Its size and summed byte
     * count fill the header.
     */
    public List<AppEntry> mAllItems = new ArrayList<>();
    /**
     * Emptied at the start of each delete run, so it only reflects the latest DeleteTask.
     */
    public List<AppEntry> mDeleteFailedList = new ArrayList<>();

    /**
     * Must be set before the scanner connects, because onMediaScannerConnected scans this path.
     */
    public String mScanPath;
    public MediaScannerConnection mMsConnection;
    /**
     * When true, the next back key press broadcasts "deep_clean_update" once and clears the flag.
     */
    public boolean mIsDelete;


    @Override
    public String getFeatureId() {
        return DeepCleanFileManagerActivity.class.getSimpleName();
    }

    @Override
    public void onRightButtonClick() {

    }
    @Override
    public void onLeftButtonClick() {

    }

    @Override
    public boolean isUseWhiteTheme() {
        return true;
    }

    @Override
    public boolean isShowTitleViewBottomLine() {
        return false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        ActivityDelegate.handleCreate(this, bundle);
    }

    @Override
    public void onResume() {
        ActivityDelegate.handleResume(this);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        ActivityDelegate.handleStartActivityForResult(this, intent, requestCode);
    }

    // Original onCreate body; onCreate itself is routed through ActivityDelegate.
    public final void onCreateImpl(@Nullable Bundle bundle) {
        // Must come before setContentView, because the base activity sets up its own state in
        // onCreate.
        super.onCreate(bundle);
        setContentView(R.layout.deepclean_filemanager_activity);
        mFileType = getIntent().getStringExtra(FILE_TYPE);
        // A missing or empty type ends the screen before views, listeners and the scanner
        // connection exist, which is why onDestroy null-checks mMsConnection.
        if (TextUtils.isEmpty(mFileType)) {
            finish();
            return;
        }
        initViews();
        initListener();
        loadContentData();
        // Only constructed here with this activity as the client. The connected and scan-completed
        // callbacks arrive on this activity.
        mMsConnection = new MediaScannerConnection(this, this);
    }

    public final void onResumeImpl() {
        super.onResume();
    }

    public final void startActivityForResultImpl(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    private void initViews() {
        mSelectAllView = findViewById(R.id.select_all);
        mSelectAllView.setVisibility(View.VISIBLE);
        mFileTypeTextView = findViewById(R.id.file_type);
        mFileCountTextView = findViewById(R.id.file_count);
        mTotalSizeTextView = findViewById(R.id.total_size);
        mDeleteFileView = findViewById(R.id.delete_file);
        mRecycleView = findViewById(R.id.file_recycle_view);
        mEmptyView = findViewById(R.id.empty_container);
        mFilesContainerView = findViewById(R.id.files_data_container);

        mCleanBtnText = getResources().getString(R.string.delete);
        // A type that matches no case keeps the layout's default title and label, and setup
        // continues.
        switch (mFileType) {
            case "musics": // Audio
                setTitleText(getResources().getString(R.string.my_audio));
                mFileTypeTextView.setText(getResources().getString(R.string.audios));
                break;
            case "videos": // Video
                setTitleText(getResources().getString(R.string.my_video));
                mFileTypeTextView.setText(getResources().getString(R.string.videos));
                break;
            case "big_file": // Large file
                setTitleText(getResources().getString(R.string.my_big_files));
                mFileTypeTextView.setText(getResources().getString(R.string.all));
                break;
            case "duplicate_files": // Duplicate files
                setTitleText(getResources().getString(R.string.duplicate_file));
                mFileTypeTextView.setText(getResources().getString(R.string.duplicate_file));
                break;
        }
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mFileManagerAdapter = new FileManagerAdapter(this, mFileType);
        mRecycleView.setAdapter(mFileManagerAdapter);

        // The adapter has no selection yet, so this leaves the button showing the plain label and
        // disabled.
        updateCleanButtonState();
    }

    private void initListener() {
        getLeftButton().setOnClickListener(new BackClickListener(this));
        mSelectAllView.setOnCheckedChangeListener(this);
        mDeleteFileView.setOnClickListener(new DeleteClickListener(this));
        mFileManagerAdapter.setOnItemClickListener(new FileManagerItemClickListener(this));
    }

    private void loadContentData() {
        // Composite types merge several loaders into mAllItems, in call order. mDataLoader is
        // kept only for a single-type load.
        if (mFileType.equals(AnalyzeType.BIG_FILE.toString())) {
            loadData(new AnalyzeDataLoader(AnalyzeType.BIGFILE_OTHER));
            loadData(new AnalyzeDataLoader(AnalyzeType.BIGFILE_PHOTO));
            loadData(new AnalyzeDataLoader(AnalyzeType.BIGFILE_MUSIC));
            loadData(new AnalyzeDataLoader(AnalyzeType.BIGFILE_VIDEO));
        } else if (mFileType.equals(AnalyzeType.DUPLICATE_FILES.toString())) {
            loadData(new AnalyzeDataLoader(AnalyzeType.DUPLICATE_PHOTOS));
            loadData(new AnalyzeDataLoader(AnalyzeType.DUPLICATE_MUSICS));
            loadData(new AnalyzeDataLoader(AnalyzeType.DUPLICATE_VIDEOS));
        } else {
            mDataLoader = new AnalyzeDataLoader(AnalyzeType.fromString(mFileType));
            loadData(mDataLoader);
        }
        // Checked only after every loader has run. For example, if all four big-file loaders
        // return null, the list stays empty and the empty view is shown.
        if (mAllItems.isEmpty()) { // Show empty view
            mSelectAllView.setVisibility(View.GONE);
            showEmptyView();
        } else {
            mSelectAllView.setVisibility(View.VISIBLE);
            updateTotalSize();
            mFileManagerAdapter.setData(mAllItems);
        }
    }

    /**
     * Skips a loader whose result or child list is null, and otherwise appends each child group's
     * entries in group order. There is no de-duplication, so an entry returned by two loaders
     * appears twice.
     */
    private void loadData(AnalyzeDataLoader loader) {
        AnalyzeResult result = loader.getResult();
        if (result == null) {
            return;
        }
        List<AnalyzeResult> groups = result.getChildren();
        if (groups == null) {
            return;
        }
        for (int i = 0; i < groups.size(); i++) {
            List<AppEntry> items = groups.get(i).getEntries();
            mAllItems.addAll(items);
        }
    }

    /**
     * setChecked(false) fires onCheckedChanged if the box was checked, which also clears the
     * adapter's selection and resets the delete button.
     */
    public final void showEmptyView() {
        mEmptyView.setVisibility(View.VISIBLE);
        mFilesContainerView.setVisibility(View.GONE);
        mSelectAllView.setChecked(false);
        mSelectAllView.setVisibility(View.GONE);
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (mFileManagerAdapter != null) {
            mFileManagerAdapter.setAllDataSelectedStatus(isChecked);
        }
        updateCleanButtonState();
    }


    public final void updateTotalSize() {
        // The count is wrapped in parentheses, for example three entries show "(3)".
        mFileCountTextView.setText("(" + mAllItems.size() + ")");
        mTotalSizeTextView.setText(getTotalSize(mAllItems));
    }

    /**
     * Adds up the sizes as a long, so large totals do not overflow an int. An empty list yields 0,
     * which is passed to SizeFormatter.
     */
    private String getTotalSize(List<AppEntry> entries) {
        long totalSize = 0;
        for (AppEntry appEntry : entries) {
            totalSize = totalSize + appEntry.getSize();
        }
        return (SizeFormatter.format(totalSize));
    }

    private String getSelectedDataSize(List<AppEntry> selectedData) {
        return "(" + getTotalSize(selectedData) + ")";
    }

    /**
     * Starting an activity from a non-Activity context, such as a service or the application,
     * requires FLAG_ACTIVITY_NEW_TASK, so that flag is added only in that case.
     */
    public static void start(Context context, @NonNull String type) {
        Intent intent = new Intent(context, DeepCleanFileManagerActivity.class);
        intent.putExtra(FILE_TYPE, type);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when onCreateImpl finished early or the connection was already released.
        if (mMsConnection != null) {
            mMsConnection.disconnect();
            mMsConnection = null;
        }
    }

    /**
     * With nothing selected, or before initViews creates the adapter, the button shows the bare
     * label and is disabled. Otherwise it shows the label followed by the selected total in
     * parentheses and is enabled.
     */
    public final void updateCleanButtonState() {
        if (mFileManagerAdapter == null || mFileManagerAdapter.getSelectedData().isEmpty()) {
            mDeleteFileView.setText(mCleanBtnText);
            mDeleteFileView.setEnabled(false);
        } else {
            String deleteText = mCleanBtnText + 
                    getSelectedDataSize(mFileManagerAdapter.getSelectedData());
            mDeleteFileView.setText(deleteText);
            mDeleteFileView.setEnabled(true);
        }
    }

    /**
     * Old failures are dropped first. The delete then runs through TaskScheduler, so its outcome
     * arrives after this method returns.
     */
    public final void deleteSelectedData(List<AppEntry> selectedData) {
        mDeleteFailedList.clear();
        DeleteTask deleteTask = new DeleteTask(this, selectedData);
        TaskScheduler.execute(deleteTask);
    }

    /**
     * Maps the type to an analytics path. An unmatched type leaves eventId empty, and that empty
     * id is still reported.
     */
    public final void logDelete() {
        String eventId = "";
        switch (mFileType) {
            case "musics": // Audio
                eventId = "/DeepClean/DeepClean_audio " + "/audio_delete";
                break;
            case "videos": // Video
                eventId = "/DeepClean/DeepClean_video " + "/video_delete";
                break;
            case "big_file": // Large files
                eventId = "/DeepClean/DeepClean_bigfile" + "/bigfile_delete";
                break;
            case "duplicate_files": // Duplicate files
                eventId = "/DeepClean/DeepClean_duplicate " + "/duplicate_delete";
                break;
        }
        RouteNavigator.reportPage(eventId);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press after a delete broadcasts the update. The key is always passed
        // on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mIsDelete) {
            mIsDelete = false;
            EventNotifier.getInstance().notifyListeners("deep_clean_update");
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onMediaScannerConnected() {
        mMsConnection.scanFile(mScanPath, "video/*");
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // A null uri means the scanner produced no content entry, so nothing is opened.
        try {
            if (uri != null) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(uri);
                startActivity(intent);
            }
        } finally {
            // Runs in finally so the connection is released even when startActivity throws, for
            // example when no app can view the uri.
            mMsConnection.disconnect();
        }
    }
}
