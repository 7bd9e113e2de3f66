/*
 * Lists installed apps for the deep-clean flow and reports them through a listener. load hands a
 * LoadTask to TaskScheduler; the task's execute calls loadApps and keeps the result, and its
 * callback passes that result to whatever mListener holds at that moment, so setCallback has to
 * come before the task finishes. loadApps builds a root AnalyzeResult with one child group, and
 * each accepted app becomes one AppEntry in that group.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.talnero.tools.core.lang.ContentType;

import java.io.File;
import java.util.List;

/**
 * Lists the installed apps that the filter accepts, with their sizes, off the main thread; the
 * result is one group of app entries.
 */
public class AppLoader {
    public interface Listener {
        void onAppsLoaded(AnalyzeResult result);
    }

    public final Context mContext;
    public final AppFilters mFilter;
    /**
     * Read when the task calls back, not when load starts; if it is null then, the result is
     * dropped.
     */
    public Listener mListener;

    public AppLoader(Context context, AppFilters filter) {
        this.mContext = context;
        this.mFilter = filter;
    }

    public void setCallback(Listener listener) {
        this.mListener = listener;
    }

    public void load() {
        TaskScheduler.execute(new LoadTask(this));
    }

    public AnalyzeResult loadApps() {
        PackageManager pm = this.mContext.getPackageManager();
        AnalyzeResult result = new AnalyzeResult(null, "apps");
        AnalyzeResult group = new AnalyzeResult(null, "apps");
        List<ApplicationInfo> apps = pm.getInstalledApplications(0);
        for (ApplicationInfo info : apps) {
            // The filter sees each app together with this app's own package name; a rejected app
            // gets no entry and no size walk.
            if (!this.mFilter.accept(info, this.mContext.getPackageName())) {
                continue;
            }
            // An app with no label is listed under its package name.
            CharSequence label = info.loadLabel(pm);
            AppEntry entry = new AppEntry(ContentType.APP, info.packageName,
                    label == null ? info.packageName : label.toString(), info.sourceDir, null, null);
            // The APK at sourceDir counts its file length; a directory that cannot be listed, as a
            // private data dir often is, counts 0.
            entry.mSize = sizeOf(info.sourceDir) + sizeOf(info.dataDir);
            group.mEntries.add(entry);
        }
        // The root holds this one group even when no app passed the filter, so an empty listing is
        // an empty group.
        result.mChildren.add(group);
        return result;
    }

    private static long sizeOf(String path) {
        return path == null ? 0L : sizeOf(new File(path));
    }

    /**
     * Walks the tree depth first and sums file lengths; listFiles gives null for a plain file or
     * an unreadable directory, and only the file case adds a length.
     */
    private static long sizeOf(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.isFile() ? file.length() : 0L;
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }

    public static class LoadTask extends TaskScheduler.Task {
        public final AppLoader mLoader;
        public AnalyzeResult mResult;

        public LoadTask(AppLoader loader) {
            this.mLoader = loader;
        }

        @Override
        public void execute() {
            this.mResult = this.mLoader.loadApps();
        }

        @Override
        public void callback(Exception e) {
            // Runs whether or not e is set; if execute threw before assigning mResult, the
            // listener receives null.
            if (this.mLoader.mListener != null) {
                this.mLoader.mListener.onAppsLoaded(this.mResult);
            }
        }
    }
}
