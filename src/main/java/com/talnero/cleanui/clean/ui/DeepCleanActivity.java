/*
 * Shows a deep-clean screen with a storage gauge and six category cards (big files, duplicates,
 * apps, images, audio, video), each given a list holding at most one DeepCleanGroup. onCreateImpl
 * binds the views, colours the header from the storage percent, registers a package-removed
 * receiver, attaches click and event listeners, and then starts a data load and an app load.
 * refreshDeepData and refreshAppData turn analysis results into those card lists. The isAppRefresh
 * flag, set when a package is removed, makes onResumeImpl reload apps behind a loading dialog.
 * Events keyed "deep_clean_update" and "deep_clean_image" trigger reloads, and onDestroy removes
 * those listeners and the receiver.
 */
package com.talnero.cleanui.clean.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cleaner.phoneclean.booster.antivirus.AppFilters;
import cleaner.phoneclean.booster.antivirus.AppLoadCallback;
import cleaner.phoneclean.booster.antivirus.AppLoader;
import cleaner.phoneclean.booster.antivirus.AppSettings;
import cleaner.phoneclean.booster.antivirus.AnalyzeDataLoader;
import cleaner.phoneclean.booster.antivirus.AnalyzeReport;
import cleaner.phoneclean.booster.antivirus.AnalyzeResult;
import cleaner.phoneclean.booster.antivirus.AppEntry;
import cleaner.phoneclean.booster.antivirus.CleanLauncher;
import cleaner.phoneclean.booster.antivirus.DataLoadCallback;
import cleaner.phoneclean.booster.antivirus.DataLoader;
import cleaner.phoneclean.booster.antivirus.DeepCleanGroup;
import cleaner.phoneclean.booster.antivirus.ErrorReporter;
import cleaner.phoneclean.booster.antivirus.EventListener;
import cleaner.phoneclean.booster.antivirus.EventNotifier;
import cleaner.phoneclean.booster.antivirus.DeepCleanLifecycleHooks;
import cleaner.phoneclean.booster.antivirus.LoadingDialog;
import cleaner.phoneclean.booster.antivirus.RouteNavigator;
import cleaner.phoneclean.booster.antivirus.StorageHelper;

import com.lenovo.anyshare.analyze.clean.AnalyzeType;
import com.talnero.base.activity.BaseTitleActivity;
import com.talnero.base.core.utils.lang.ObjectStore;
import com.talnero.cleanui.R;
import com.talnero.cleanui.clean.ui.data.CleanType;
import com.talnero.cleanui.clean.ui.view.DeepCleanView;
import com.talnero.cleanui.deepclean.DeepCleanFileManagerActivity;
import com.talnero.cleanui.view.ArcProgressBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class DeepCleanActivity extends BaseTitleActivity implements EventListener {
    public ArcProgressBar arcProgressBar;
    public TextView tvDeepSpace;
    public DeepCleanView bigCleanView;//大文件
    public DeepCleanView dupCleanView;//重复文件
    public DeepCleanView appCleanView;//应用程序
    public DeepCleanView imgCleanView;//图片
    public DeepCleanView audioCleanView;//音频
    public DeepCleanView videoCleanView;//视频
    /**
     * Replaced by a new AppLoader on every loadApp call, so this field only holds the most recent
     * loader.
     */
    public AppLoader mAppLoadHelper;

    /**
     * Built on resume after a package removal or on a "deep_clean_update" event; closeDialog
     * dismisses it only while it is showing.
     */
    public LoadingDialog deepLoadDialog;
    public View mTitleBar;
    public LinearLayout llDeepSpace;

    /**
     * Registered in initData and unregistered in onDestroy when non-null.
     */
    public PackageRemovedReceiver packageRemovedReceiver;

    @SuppressLint("ModuleApiLint")
    private class PackageRemovedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if(Intent.ACTION_PACKAGE_REMOVED.equals(action)){
                isAppRefresh = true;
            }
        }
    }

    /**
     * Set by the receiver, then read and cleared in onResumeImpl; it is cleared on every resume,
     * whether or not it was set.
     */
    public boolean isAppRefresh = false;

    /**
     * Order matters: initView must bind the views before initData writes to them and before
     * setListener attaches click handlers, and loadData and loadApp run last so their results land
     * in views that already exist.
     */
    public final void onCreateImpl(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deep_clean);
        initView();
        initData();
        setListener();
        loadData();
        loadApp();
    }

    // Lifecycle calls are delegated to DeepCleanLifecycleHooks.
    @Override
    public void onCreate(Bundle bundle) {
        DeepCleanLifecycleHooks.onCreate(this, bundle);
    }

    private void initData() {
        setTitleText(getString(R.string.string_deep_clean));

        // The pair is shown as second/first in the header; storagePercent is read as a static
        // value on StorageHelper after this call.
        Pair<String, String> pair = StorageHelper.getStorageSizes(ObjectStore.getContext());
        tvDeepSpace.setText(pair.second + "/" + pair.first);
        arcProgressBar.setFirstText(String.valueOf(StorageHelper.storagePercent));
        arcProgressBar.setProgress(StorageHelper.storagePercent);
        // At 80 percent or more, the title bar, header and status bar take color_fa4d46; below
        // that they take color_00986C. For example, 79 keeps the second colour and 80 switches to
        // the first.
        if(StorageHelper.storagePercent >= 80) {
            mTitleBar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_fa4d46));
            llDeepSpace.setBackgroundColor(getResources().getColor(R.color.color_fa4d46));
            updateStatusBarColor(getResources().getColor(R.color.color_fa4d46));
        } else {
            mTitleBar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_00986C));
            llDeepSpace.setBackgroundColor(getResources().getColor(R.color.color_00986C));
            updateStatusBarColor(getResources().getColor(R.color.color_00986C));
        }

        // The "package" data scheme is needed because ACTION_PACKAGE_REMOVED broadcasts carry a
        // package: URI, and a filter without a scheme would not match them.
        packageRemovedReceiver=new PackageRemovedReceiver();
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        intentFilter.addDataScheme("package");
        registerReceiver(packageRemovedReceiver,intentFilter);
    }

    private void initView() {
        mTitleBar = findViewById(R.id.common_titlebar);
        // A default colour so the bar is coloured before initData picks one from the storage
        // percent.
        mTitleBar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_00986C));
        getRightButton().setVisibility(View.GONE);
        llDeepSpace = findViewById(R.id.ll_deep_space);
        arcProgressBar = findViewById(R.id.arcProgressBar);
        tvDeepSpace = findViewById(R.id.tv_deep_space);
        bigCleanView = findViewById(R.id.deep_big_file);
        dupCleanView = findViewById(R.id.deep_dup_file);
        appCleanView = findViewById(R.id.deep_app);
        imgCleanView = findViewById(R.id.deep_img);
        audioCleanView = findViewById(R.id.deep_audio);
        videoCleanView = findViewById(R.id.deep_video);
        bigCleanView.setDeepTitle(getString(R.string.string_big_file));
        bigCleanView.setDeepIcon(R.drawable.icon_bigfile);
        dupCleanView.setDeepTitle(getString(R.string.string_duplicate_file));
        dupCleanView.setDeepIcon(R.drawable.icon_duplicatefile);
        appCleanView.setDeepTitle(getString(R.string.string_uninstall_app));
        appCleanView.setDeepIcon(R.drawable.icon_uninstallapps);
        imgCleanView.setDeepTitle(getString(R.string.string_image_cleaner));
        imgCleanView.setDeepIcon(R.drawable.icon_imagecleaner);
        audioCleanView.setDeepTitle(getString(R.string.string_my_audio));
        audioCleanView.setDeepIcon(R.drawable.icon_myaudios);
        videoCleanView.setDeepTitle(getString(R.string.string_my_video));
        videoCleanView.setDeepIcon(R.drawable.icon_myvideos);
        setNavigationColor(getResources().getColor(R.color.white));
    }

    private void loadApp() {
        // Called from onCreateImpl and again from onResumeImpl after a package removal; each call
        // makes a loader with the default filters and a callback that wraps this activity.
        mAppLoadHelper = new AppLoader(ObjectStore.getContext(), AppFilters.getDefault());
        mAppLoadHelper.setCallback(new AppLoadCallback(this));
        mAppLoadHelper.load();
    }

    /**
     * Sums entry sizes. It returns 0 for an empty list; for entries
     * of 100 and 250 bytes it returns 350.
     */
    private long getSize(List<AppEntry> entries) {
        // Summed in a long, so totals past the int range, such as three entries of 1 GB, do not
        // wrap.
        long size = 0;
        for (AppEntry item: entries) {
            size += item.getSize();
        }
        return size;
    }


    /**
     * Wall-clock milliseconds of the latest loadData call; stateLoadTimeLog takes its value as a
     * parameter and does not read this field.
     */
    public long loadTime = 0;
    private void loadData() {
        DataLoader dataLoader = new DataLoader();
        dataLoader.setCallback(new DataLoadCallback(this));
        dataLoader.load();
        // Recorded after load() returns, so any work load() does synchronously falls before this
        // timestamp.
        loadTime = System.currentTimeMillis();
    }

    /**
     * Reloads the app list only when a package was removed since the last resume.
     */
    public final void onResumeImpl() {
        super.onResume();
        if (isAppRefresh) {
            // A new dialog is built unless one is already showing, so repeated resumes do not
            // stack dialogs; because && binds tighter than ||, this reduces to null or not
            // showing.
            if(deepLoadDialog==null || deepLoadDialog!=null && !deepLoadDialog.isShowing()){
                deepLoadDialog = new LoadingDialog.Builder(this).build();
            }
            loadApp();
        }
        isAppRefresh=false;
    }

    @Override
    public void onResume() {
        DeepCleanLifecycleHooks.onResume(this);
    }

    /**
     * Rebuilds five of the six cards, all but apps, from results fetched per AnalyzeType. A card
     * gets an empty list when any result it needs is null; otherwise it gets a one-element list
     * holding a group with the combined entries and their summed size.
     */
    public final void refreshDeepData(AnalyzeReport report) {
        //big file
        //big file other
        AnalyzeDataLoader bigFileOtherLoader = new AnalyzeDataLoader(AnalyzeType.BIGFILE_OTHER);
        //big file photo
        AnalyzeDataLoader bigFilePhotoLoader = new AnalyzeDataLoader(AnalyzeType.BIGFILE_PHOTO);
        //big file music
        AnalyzeDataLoader bigFileMusicLoader = new AnalyzeDataLoader(AnalyzeType.BIGFILE_MUSIC);
        //big file video
        AnalyzeDataLoader bigFileVideoLoader = new AnalyzeDataLoader(AnalyzeType.BIGFILE_VIDEO);

        // getResult can return null; the checks below then skip the whole category.
        AnalyzeResult bigFileOtherResult = bigFileOtherLoader.getResult();
        AnalyzeResult bigFilePhotoResult = bigFilePhotoLoader.getResult();
        AnalyzeResult bigFileMusicResult = bigFileMusicLoader.getResult();
        AnalyzeResult bigFileVideoResult = bigFileVideoLoader.getResult();
        List<AppEntry> mBigList = new ArrayList<>();
        List<DeepCleanGroup> bigFileList = new ArrayList<>();

        // All four results must be non-null, or the big-file card gets an empty list; the
        // non-short-circuit & does no harm here because each operand is a plain null check.
        if (bigFileOtherResult != null & bigFilePhotoResult != null & bigFileMusicResult != null & bigFileVideoResult != null) {
            List<AnalyzeResult> bigFileOtherChildren = bigFileOtherResult.getChildren();
            List<AnalyzeResult> bigFilePhotoChildren = bigFilePhotoResult.getChildren();
            List<AnalyzeResult> bigFileMusicChildren = bigFileMusicResult.getChildren();
            List<AnalyzeResult> bigFileVideoChildren = bigFileVideoResult.getChildren();

            DeepCleanGroup bigFileGroup = new DeepCleanGroup();
            bigFileGroup.setDeepType(CleanType.DEEP_TYPE_1.getDeepType());
            // Only the first child of BIGFILE_OTHER is used, while the photo, music and video
            // types add every child.
            if (bigFileOtherChildren != null && !bigFileOtherChildren.isEmpty()) {
                mBigList.addAll(bigFileOtherChildren.get(0).getEntries());
            }
            if (bigFilePhotoChildren != null && !bigFilePhotoChildren.isEmpty()) {
                for (AnalyzeResult result : bigFilePhotoChildren) {
                    mBigList.addAll(result.getEntries());
                }
            }
            if (bigFileMusicChildren != null && !bigFileMusicChildren.isEmpty()) {
                for (AnalyzeResult result : bigFileMusicChildren) {
                    mBigList.addAll(result.getEntries());
                }
            }
            if (bigFileVideoChildren != null && !bigFileVideoChildren.isEmpty()) {
                for (AnalyzeResult result : bigFileVideoChildren) {
                    mBigList.addAll(result.getEntries());
                }
            }
            // The size comes from the combined list; for example, entries of 100, 250 and 400
            // bytes give 750.
            bigFileGroup.setSize(getSize(mBigList));
            bigFileGroup.setItems(mBigList);
            bigFileList.add(bigFileGroup);
        }
        // Called with an empty list as well, whenever one of the results was missing.
        bigCleanView.setDeepList(bigFileList);
        //dup file
        AnalyzeDataLoader dupPhotoLoader = new AnalyzeDataLoader(AnalyzeType.DUPLICATE_PHOTOS);
        AnalyzeDataLoader dupVideoLoader = new AnalyzeDataLoader(AnalyzeType.DUPLICATE_VIDEOS);
        AnalyzeDataLoader dupMusicLoader = new AnalyzeDataLoader(AnalyzeType.DUPLICATE_MUSICS);

        AnalyzeResult dupPhotoResult = dupPhotoLoader.getResult();
        AnalyzeResult dupVideoResult = dupVideoLoader.getResult();
        AnalyzeResult dupMusicResult = dupMusicLoader.getResult();
        List<DeepCleanGroup> dupList = new ArrayList<>();
        // Declared outside the duplicate block because the image section reads it again. It stays
        // an empty list if any duplicate result is null, and it is null if getChildren returned
        // null.
        List<AnalyzeResult> dupPhotoChildren = new ArrayList<>();
        if (dupPhotoResult != null & dupVideoResult != null & dupMusicResult != null) {
            dupPhotoChildren = dupPhotoResult.getChildren();
            List<AnalyzeResult> dupVideoChildren = dupVideoResult.getChildren();
            List<AnalyzeResult> dupMusicChildren = dupMusicResult.getChildren();
            List<AppEntry> mDupList = new ArrayList<>();
            DeepCleanGroup dupGroup = new DeepCleanGroup();
            dupGroup.setDeepType(CleanType.DEEP_TYPE_2.getDeepType());
            if (dupPhotoChildren != null && !dupPhotoChildren.isEmpty()) {
                for (AnalyzeResult result : dupPhotoChildren) {
                    mDupList.addAll(result.getEntries());
                }
            }
            // Entries are appended in photo, music, video order, not in the order the results were
            // fetched.
            if (dupMusicChildren != null && !dupMusicChildren.isEmpty()) {
                for (AnalyzeResult result : dupMusicChildren) {
                    mDupList.addAll(result.getEntries());
                }
            }
            if (dupVideoChildren != null && !dupVideoChildren.isEmpty()) {
                for (AnalyzeResult result : dupVideoChildren) {
                    mDupList.addAll(result.getEntries());
                }
            }
            dupGroup.setSize(getSize(mDupList));
            dupGroup.setItems(mDupList);
            dupList.add(dupGroup);
        }
        dupCleanView.setDeepList(dupList);
        //image
        AnalyzeDataLoader allLoader = new AnalyzeDataLoader(AnalyzeType.ALL_PHOTOS);
        AnalyzeDataLoader similarLoader = new AnalyzeDataLoader(AnalyzeType.SIMILAR_PHOTOS);
        AnalyzeDataLoader snapshotsLoader = new AnalyzeDataLoader(AnalyzeType.SCREENSHOTS);

        AnalyzeResult allResult = allLoader.getResult();
        AnalyzeResult similarResult = similarLoader.getResult();
        AnalyzeResult snapshotResult = snapshotsLoader.getResult();
        List<AppEntry> mImgList = new ArrayList<>();
        List<DeepCleanGroup> imgList = new ArrayList<>();
        if (allResult != null & similarResult != null & snapshotResult != null) {
            List<AnalyzeResult> allChildren = allResult.getChildren();
            List<AnalyzeResult> similarChildren = similarResult.getChildren();
            List<AnalyzeResult> snapshotChildren = snapshotResult.getChildren();

            DeepCleanGroup imgGroup = new DeepCleanGroup();
            imgGroup.setDeepType(CleanType.DEEP_TYPE_4.getDeepType());
            // The image group starts with the duplicate-photo children gathered above, followed by
            // all, similar and screenshot photos.
            if (dupPhotoChildren != null && !dupPhotoChildren.isEmpty()) {
                for (AnalyzeResult result : dupPhotoChildren) {
                    mImgList.addAll(result.getEntries());
                }
            }

            if (allChildren != null && !allChildren.isEmpty()) {
                for (AnalyzeResult result : allChildren) {
                    mImgList.addAll(result.getEntries());
                }
            }
            if (similarChildren != null && !similarChildren.isEmpty()) {
                for (AnalyzeResult result : similarChildren) {
                    mImgList.addAll(result.getEntries());
                }
            }
            if (snapshotChildren != null && !snapshotChildren.isEmpty()) {
                for (AnalyzeResult result : snapshotChildren) {
                    mImgList.addAll(result.getEntries());
                }
            }
            imgGroup.setSize(getSize(mImgList));
            imgGroup.setItems(mImgList);
            imgList.add(imgGroup);
        }
        imgCleanView.setDeepList(imgList);
        //music
        AnalyzeDataLoader musicLoader = new AnalyzeDataLoader(AnalyzeType.MUSICS);
        AnalyzeResult musicResult = musicLoader.getResult();
        List<AppEntry> mAudioList = new ArrayList<>();
        List<DeepCleanGroup> audioList = new ArrayList<>();
        // Only the MUSICS result is needed; a null result leaves the audio card with an empty
        // list.
        if (musicResult != null) {
            List<AnalyzeResult> musicChildren = musicResult.getChildren();
            DeepCleanGroup audioGroup = new DeepCleanGroup();
            audioGroup.setDeepType(CleanType.DEEP_TYPE_5.getDeepType());
            if (musicChildren != null && !musicChildren.isEmpty()) {
                for (AnalyzeResult result : musicChildren) {
                    mAudioList.addAll(result.getEntries());
                }
            }
            audioGroup.setSize(getSize(mAudioList));
            audioGroup.setItems(mAudioList);
            audioList.add(audioGroup);
        }
        audioCleanView.setDeepList(audioList);
        //video
        AnalyzeDataLoader videosLoader = new AnalyzeDataLoader(AnalyzeType.VIDEOS);
        AnalyzeResult videosResult = videosLoader.getResult();
        List<DeepCleanGroup> videoList = new ArrayList<>();
        List<AppEntry> mVideoList = new ArrayList<>();
        // As with audio, only VIDEOS is needed, and a null result gives an empty video list.
        if (videosResult != null) {
            List<AnalyzeResult> videosChildren = videosResult.getChildren();
            DeepCleanGroup videoGroup = new DeepCleanGroup();
            videoGroup.setDeepType(CleanType.DEEP_TYPE_6.getDeepType());
            if (videosChildren != null && !videosChildren.isEmpty()) {
                for (AnalyzeResult result : videosChildren) {
                    mVideoList.addAll(result.getEntries());
                }
            }
            videoGroup.setSize(getSize(mVideoList));
            videoGroup.setItems(mVideoList);
            videoList.add(videoGroup);
        }
        videoCleanView.setDeepList(videoList);
    }

    /**
     * Fills only the apps card, from a result passed in. A null result leaves the card untouched
     * instead of clearing it, unlike the categories in refreshDeepData.
     */
    public final void refreshAppData(AnalyzeResult appResult) {
        if (appResult != null) {
            List<AnalyzeResult> appChildren = appResult.getChildren();
            List<AppEntry> mAppList = new ArrayList<>();
            // The entries of every child are flattened in order into one list.
            for (AnalyzeResult result : appChildren) {
                mAppList.addAll(result.getEntries());
            }
            DeepCleanGroup group = new DeepCleanGroup();
            group.setDeepType(CleanType.DEEP_TYPE_3.getDeepType());
            group.setItems(mAppList);
            group.setSize(getSize(mAppList));
            List<DeepCleanGroup> list = new ArrayList<>();
            list.add(group);
            appCleanView.setDeepList(list);
        }
    }

    /**
     * Registers the two event keys handled in onListenerChange and gives each card a click action
     * that runs only when the card hasData. Four cards open DeepCleanFileManagerActivity with an
     * AnalyzeType name, the app and image cards go through CleanLauncher, and each opening reports
     * a page path.
     */
    private void setListener() {
        EventNotifier.getInstance().addListener("deep_clean_update", this);
        EventNotifier.getInstance().addListener("deep_clean_image", this);
        bigCleanView.setOnDeepClickListener(() -> {
            if (bigCleanView.hasData()) {
                // The BIG_FILE type name is passed, not the four BIGFILE_ subtypes used to build
                // the card.
                DeepCleanFileManagerActivity.start(DeepCleanActivity.this, AnalyzeType.BIG_FILE.toString());
                RouteNavigator.reportPage("/DeepClean/DeepClean_bigfile/bigfile_enter");
            }
        });
        dupCleanView.setOnDeepClickListener(() -> {
            if (dupCleanView.hasData()) {
                DeepCleanFileManagerActivity.start(DeepCleanActivity.this, AnalyzeType.DUPLICATE_FILES.toString());
                RouteNavigator.reportPage("/DeepClean/DeepClean_duplicate/duplicate_enter");
            }
        });
        appCleanView.setOnDeepClickListener(() -> {
            if (appCleanView.hasData()) {
                new CleanLauncher.Builder(DeepCleanActivity.this).openAppCleanup();
                RouteNavigator.reportPage("/DeepClean/DeepClean_app/app_enter");
            }
        });
        imgCleanView.setOnDeepClickListener(() -> {
            if (imgCleanView.hasData()) {
                new CleanLauncher.Builder(DeepCleanActivity.this).openImageCleanup();
                RouteNavigator.reportPage("/DeepClean/DeepClean_picture/picture_enter");
            }
        });
        audioCleanView.setOnDeepClickListener(() -> {
            if (audioCleanView.hasData()) {
                DeepCleanFileManagerActivity.start(DeepCleanActivity.this, AnalyzeType.MUSICS.toString());
                RouteNavigator.reportPage("/DeepClean/DeepClean_audio/audio_enter");
            }
        });
        videoCleanView.setOnDeepClickListener(() -> {
            if (videoCleanView.hasData()) {
                DeepCleanFileManagerActivity.start(DeepCleanActivity.this, AnalyzeType.VIDEOS.toString());
                RouteNavigator.reportPage("/DeepClean/DeepClean_video/video_enter");
            }
        });
    }

    /**
     * Dismisses only a dialog that is showing; a null or hidden dialog is left as it is, and the
     * field keeps its value.
     */
    public final void closeDialog() {
        Dialog dialog = deepLoadDialog;
        if (dialog != null && dialog.isShowing()) {
            deepLoadDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the same two keys added in setListener; the receiver is unregistered only if
        // initData created it.
        EventNotifier.getInstance().removeListener("deep_clean_update", this);
        EventNotifier.getInstance().removeListener("deep_clean_image", this);
        if (packageRemovedReceiver!=null)
            unregisterReceiver(packageRemovedReceiver);
    }

    @Override
    public String getFeatureId() {
        return null;
    }

    @Override
    public int getPrimaryDarkColor() {
        // Returns a colour resource id, while navColor returns the resolved colour value.
        return R.color.color_00986C;
    }

    @Override
    public int navColor() {
        return getResources().getColor(R.color.color_00986C);
    }

    @Override
    public void onRightButtonClick() {

    }

    @Override
    public void onLeftButtonClick() {
        finish();
    }

    @Override
    public void onListenerChange(String key, Object value) {
        // "deep_clean_update" reloads and builds a loading dialog unless one is showing.
        // "deep_clean_image" reloads without one.
        if (key.equals("deep_clean_update")) {
            // loadData also resets loadTime to the current time.
            loadData();
            if (deepLoadDialog == null || !deepLoadDialog.isShowing()) {
                deepLoadDialog = new LoadingDialog.Builder(this).build();
            }
        } else if (key.equals("deep_clean_image")) {
            loadData();
        }

    }

    /**
     * The last colour applied; -1 marks that none has been applied yet.
     */
    public int mStatusBarValue = -1;

    public void updateStatusBarColor(int color) {
        // Returns early when there is no tint controller or the colour is unchanged, so repeated
        // calls with the same value do nothing.
        if (getSystemBarTintController() == null || mStatusBarValue == color) {
            return;
        }

        // A dark status-bar font is used unless the app setting reports a dark theme.
        getSystemBarTintController().setStatusBarDarkFont(!AppSettings.getInstance().isDarkTheme());
        getSystemBarTintController().setStatusBarTintColor(color);

        mStatusBarValue = color;
    }

    private void setNavigationColor(int color) {
        // setNavigationBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(color);
        }
    }

    /**
     * Sends the value as "load_time" with the page path under the "VE_Show" event, and the
     * LinkedHashMap keeps pve_cur ahead of load_time. Any exception is swallowed so a failed
     * report does not disrupt the screen.
     */
    public final void stateLoadTimeLog(long loadTime) {
        try {
            String topPage = "/DeepClean/LoadData/time";
            HashMap<String, String> map = new LinkedHashMap<>();
            map.put("pve_cur", topPage);
            map.put("load_time", String.valueOf(loadTime));
            ErrorReporter.onEvent(ObjectStore.getContext(), "VE_Show", map);
        } catch (Exception ignore) {
        }
    }

    /**
     * Calls the framework implementation directly and bypasses the hooked override below.
     */
    public final void startActivityForResultImpl(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        DeepCleanLifecycleHooks.startActivityForResult(this, intent, requestCode);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is added for a non-Activity context, such as an application or
     * service context, because Android requires it to start an activity from outside an activity.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, DeepCleanActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

}
