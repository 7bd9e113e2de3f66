/*
 * Scans a chat app's media folders for five file categories, showing progress, then hands the
 * results to the clean screen. onViewCreated schedules a ScanTask through TaskScheduler with the
 * app name taken from SpecialScanActivity. execute walks each category's folders under both media
 * roots with collect, builds one SecurityItem per non-empty category through
 * SpecialCleanFragment.describe, and posts a ProgressRunnable to the main handler after each
 * category. callback passes the items to onScanFinished, which stores them in CleanSizeCalculator
 * and starts SpecialCleanActivity. CATEGORIES, TITLES, ICONS and FOLDERS are read by the same
 * index, so they must keep the same length and order.
 */
package com.talnero.cleanui.clean.specialclean.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talnero.base.core.utils.lang.ObjectStore;
import com.talnero.base.fragment.BaseFragment;
import com.talnero.cleanui.R;
import com.talnero.cleanui.clean.specialclean.SpecialCleanActivity;
import com.talnero.cleanui.clean.specialclean.SpecialScanActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cleaner.phoneclean.booster.antivirus.CleanSizeCalculator;
import cleaner.phoneclean.booster.antivirus.SecurityItem;
import cleaner.phoneclean.booster.antivirus.TaskScheduler;

/**
 * Scans the chat app's media folders category by category, then opens SpecialCleanActivity.
 */
public class SpecialScanFragment extends BaseFragment {
    /**
     * The cache category also makes execute collect the app's Android/data cache folder.
     */
    public static final int CATEGORY_CACHE = 30;
    /**
     * Index i here pairs with index i in TITLES, ICONS and FOLDERS, and the array's length sets
     * the progress step.
     */
    public static final int[] CATEGORIES = {1, 2, 3, 4, CATEGORY_CACHE};
    public static final int[] TITLES = {R.string.special_images, R.string.special_videos,
            R.string.special_audio, R.string.special_documents, R.string.special_cache};
    public static final int[] ICONS = {R.drawable.special_icon_images, R.drawable.special_icon_videos,
            R.drawable.special_icon_audio, R.drawable.special_icon_documents, R.drawable.special_icon_cache};
    /**
     * Folder names under the app's media directory; "%s" is the app's name.
     */
    public static final String[][] FOLDERS = {{"%s Images"}, {"%s Video", "%s Animated Gifs"},
            {"%s Voice Notes", "%s Audio"}, {"%s Documents"}, {"%s Stickers", ".Statuses"}};

    public ProgressBar mProgressBar;
    public TextView mProgressText;

    public static SpecialScanFragment newInstance() {
        return new SpecialScanFragment();
    }

    @Override
    public int getContentViewLayout() {
        return R.layout.clean_wa_scan_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.mProgressBar = view.findViewById(R.id.scan_progress);
        this.mProgressText = view.findViewById(R.id.scan_progress_text);
        // Shows 0% before the task posts its first update.
        showProgress(0);
        // The host must be a SpecialScanActivity, whose mAppName picks the folders; the task
        // reports back to this fragment through onScanFinished.
        TaskScheduler.schedule(new ScanTask(this, ((SpecialScanActivity) requireActivity()).mAppName), 0L, 500L);
    }

    public void showProgress(int percent) {
        this.mProgressBar.setProgress(percent);
        this.mProgressText.setText(getString(R.string.special_scanning, percent));
    }

    public void onScanFinished(List<SecurityItem> items) {
        // The scan can finish after the screen is gone; then the results are dropped and nothing
        // is opened.
        if (!isAdded()) {
            return;
        }
        CleanSizeCalculator.setItems(items);
        Intent intent = new Intent(requireActivity(), SpecialCleanActivity.class);
        // The clean screen receives the same extras that this screen was started with.
        intent.putExtras(requireActivity().getIntent());
        startActivity(intent);
        // This screen is finished so that back from the clean screen does not return to the scan.
        requireActivity().finish();
    }

    /**
     * The app's media directories: the old one at the storage root and the one under Android/media.
     */
    public static List<File> mediaRoots(String appName) {
        // Only "Telegram", in any letter case, selects the Telegram layout; every other name is
        // treated as WhatsApp.
        boolean telegram = "Telegram".equalsIgnoreCase(appName);
        String media = telegram ? "Telegram" : "WhatsApp/Media";
        File storage = Environment.getExternalStorageDirectory();
        List<File> roots = new ArrayList<>();
        // Example for "WhatsApp": the roots are storage/WhatsApp/Media and
        // storage/Android/media/com.whatsapp/WhatsApp/Media.
        roots.add(new File(storage, media));
        roots.add(new File(storage, "Android/media/" + packageName(appName) + "/" + media));
        return roots;
    }

    public static String packageName(String appName) {
        // Uses the same rule as mediaRoots, so both always agree on which app is meant.
        return "Telegram".equalsIgnoreCase(appName) ? "org.telegram.messenger" : "com.whatsapp";
    }

    public static void collect(File file, List<File> out) {
        // listFiles gives null for plain files, missing paths and unreadable folders; such a path
        // is added only when it is a regular file, so a missing folder adds nothing.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                collect(child, out);
            }
        } else if (file.isFile()) {
            out.add(file);
        }
    }

    public static class ScanTask extends TaskScheduler.Task {
        public final SpecialScanFragment fragment;
        public final String appName;
        public final List<SecurityItem> items = new ArrayList<>();

        public ScanTask(SpecialScanFragment fragment, String appName) {
            this.fragment = fragment;
            // An empty name falls back to "WhatsApp", which also fills the "%s" in the folder
            // names.
            this.appName = appName.isEmpty() ? "WhatsApp" : appName;
        }

        @Override
        public void execute() {
            Resources res = ObjectStore.getContext().getResources();
            List<File> roots = mediaRoots(this.appName);
            for (int i = 0; i < CATEGORIES.length; i++) {
                // The id is the category number as text; the size starts at 0 and is set later by
                // describe.
                SecurityItem item = new SecurityItem(String.valueOf(CATEGORIES[i]), ICONS[i], res.getString(TITLES[i]), 0);
                item.category = CATEGORIES[i];
                for (File root : roots) {
                    for (String folder : FOLDERS[i]) {
                        // The app name fills the "%s": "%s Images" becomes "WhatsApp Images",
                        // while ".Statuses" has no placeholder and stays as it is.
                        collect(new File(root, String.format(folder, this.appName)), item.files);
                    }
                }
                if (item.category == CATEGORY_CACHE) {
                    File data = new File(Environment.getExternalStorageDirectory(), "Android/data/" + packageName(this.appName) + "/cache");
                    collect(data, item.files);
                }
                SpecialCleanFragment.describe(item);
                // Categories with no files are left out, so the result can hold fewer than five
                // items.
                if (!item.files.isEmpty()) {
                    this.items.add(item);
                }
                // Progress is an integer percent; with five categories it steps 20, 40, 60, 80,
                // 100. It is posted to the main handler because showProgress touches views.
                TaskScheduler.mainHandler.post(new ProgressRunnable(this.fragment, (i + 1) * 100 / CATEGORIES.length));
            }
        }

        @Override
        public void callback(Exception e) {
            this.fragment.onScanFinished(this.items);
        }
    }

    public static class ProgressRunnable implements Runnable {
        public final SpecialScanFragment fragment;
        public final int percent;

        public ProgressRunnable(SpecialScanFragment fragment, int percent) {
            this.fragment = fragment;
            this.percent = percent;
        }

        @Override
        public void run() {
            // Updates that arrive after the fragment is detached are dropped, since showProgress
            // calls getString.
            if (this.fragment.isAdded()) {
                this.fragment.showProgress(this.percent);
            }
        }
    }
}
