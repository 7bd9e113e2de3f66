/*
 * Scans a storage tree on each analyze call and turns its files into an AnalyzeReport keyed by
 * AnalyzeType. walk collects the FileItems and createItem types them by extension. The grouping
 * helpers then build each result as a parent AnalyzeResult whose children are groups of entries.
 * The finished report is stored in mReport, and getResult, deleteFiles and removeEntries all work
 * on that stored report. analyze and removeEntries are synchronized on the instance, so a removal
 * cannot interleave with a scan.
 */
package cleaner.phoneclean.booster.antivirus;

import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Environment;

import com.lenovo.anyshare.analyze.clean.AnalyzeType;
import com.talnero.cleanui.clean.ui.helper.FormatEnum;
import com.talnero.tools.core.lang.ContentType;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Analyses the external storage: sorts its files into the AnalyzeType groups, keeps the last
 * report and tells the registered callbacks when a run ends.
 */
public class AnalysisManager {
    /**
     * 10 x 1024 x 1024 = 10,485,760 bytes; a file of exactly this size already counts as big.
     */
    public static final long BIG_FILE_SIZE = 10L * 1024 * 1024;
    /**
     * Largest gap in last-modified time, in milliseconds (here 5 seconds), allowed between
     * neighbouring photos of one similar group.
     */
    public static final long SIMILAR_INTERVAL_MS = 5000L;
    public static final AnalysisManager INSTANCE = new AnalysisManager();

    public interface AnalysisCallback {
        void onAnalysisCompleted(AnalyzeReport report);
    }

    /**
     * Copy-on-write so a callback may add or remove callbacks while notifyCompleted iterates; the
     * loop sees the list as it was when iteration began.
     */
    public final List<AnalysisCallback> mCallbacks = new CopyOnWriteArrayList<>();
    /**
     * Volatile so a report assigned at the end of analyze on a worker thread is seen whole by
     * getResult on other threads. It is null until the first run ends.
     */
    public volatile AnalyzeReport mReport;

    public static AnalysisManager getInstance() {
        return INSTANCE;
    }

    public void addCallback(AnalysisCallback callback) {
        // Null and repeated registrations are ignored, so each callback is called once per
        // notifyCompleted.
        if (callback != null && !this.mCallbacks.contains(callback)) {
            this.mCallbacks.add(callback);
        }
    }

    public void removeCallback(AnalysisCallback callback) {
        this.mCallbacks.remove(callback);
    }

    public void notifyCompleted(AnalyzeReport report) {
        for (AnalysisCallback callback : this.mCallbacks) {
            callback.onAnalysisCompleted(report);
        }
    }

    /**
     * The last run's result of a type, or null before the first run.
     */
    public AnalyzeResult getResult(AnalyzeType type) {
        AnalyzeReport report = this.mReport;
        return report == null ? null : report.getResult(type);
    }

    public synchronized AnalyzeReport analyze() {
        // Scans the whole primary external storage directory.
        return analyze(Environment.getExternalStorageDirectory());
    }

    public synchronized AnalyzeReport analyze(File root) {
        // Every visible file under root; all the groups below are built from this one list.
        List<FileItem> files = new ArrayList<>();
        walk(root, files);
        List<FileItem> photos = new ArrayList<>();
        List<FileItem> videos = new ArrayList<>();
        List<FileItem> musics = new ArrayList<>();
        List<FileItem> screenshots = new ArrayList<>();
        for (FileItem item : files) {
            if (item.getContentType() == ContentType.PHOTO) {
                photos.add(item);
                // Screenshots are photos whose full path contains "screenshot" in any letter case,
                // such as /Pictures/Screenshots/a.png. They also stay in photos.
                if (item.getPath().toLowerCase(Locale.US).contains("screenshot")) {
                    screenshots.add(item);
                }
            } else if (item.getContentType() == ContentType.VIDEO) {
                videos.add(item);
            } else if (item.getContentType() == ContentType.MUSIC) {
                musics.add(item);
            }
        }
        AnalyzeReport report = new AnalyzeReport();
        // Each put replaces any earlier result of the same type, so the report holds one result
        // per AnalyzeType.
        put(report, byFolder(AnalyzeType.PHOTOS, photos));
        put(report, single(AnalyzeType.ALL_PHOTOS, photos));
        put(report, similar(photos));
        put(report, single(AnalyzeType.SCREENSHOTS, screenshots));
        put(report, byFolder(AnalyzeType.VIDEOS, videos));
        put(report, byFolder(AnalyzeType.MUSICS, musics));

        List<FileItem> big = new ArrayList<>();
        for (FileItem item : files) {
            if (item.getSize() >= BIG_FILE_SIZE) {
                big.add(item);
            }
        }
        put(report, single(AnalyzeType.BIG_FILE, big));
        // All four typed lists are filtered from the same big list. BIGFILE_OTHER takes only items
        // typed FILE.
        put(report, single(AnalyzeType.BIGFILE_PHOTO, ofType(big, ContentType.PHOTO)));
        put(report, single(AnalyzeType.BIGFILE_MUSIC, ofType(big, ContentType.MUSIC)));
        put(report, single(AnalyzeType.BIGFILE_VIDEO, ofType(big, ContentType.VIDEO)));
        put(report, single(AnalyzeType.BIGFILE_OTHER, ofType(big, ContentType.FILE)));

        // Duplicate sets are found once and then filtered four times; DUPLICATE_FILES passes a
        // null type and so takes every set.
        List<List<FileItem>> duplicates = duplicates(files);
        put(report, duplicateResult(AnalyzeType.DUPLICATE_FILES, duplicates, null));
        put(report, duplicateResult(AnalyzeType.DUPLICATE_PHOTOS, duplicates, ContentType.PHOTO));
        put(report, duplicateResult(AnalyzeType.DUPLICATE_MUSICS, duplicates, ContentType.MUSIC));
        put(report, duplicateResult(AnalyzeType.DUPLICATE_VIDEOS, duplicates, ContentType.VIDEO));
        // Assigned only after every result is in, so readers never see a half-built report.
        this.mReport = report;
        return report;
    }

    /**
     * Deletes the entries' files and takes them out of the results; returns the deleted ones and
     * adds the others to failed when it is given.
     */
    public <T extends AppEntry> List<T> deleteFiles(List<T> entries, List<AppEntry> failed) {
        List<T> deleted = new ArrayList<>();
        for (T entry : entries) {
            File file = new File(entry.getPath());
            // A file that is already gone also counts as deleted, so it still leaves the results.
            if (file.delete() || !file.exists()) {
                deleted.add(entry);
            } else if (failed != null) {
                failed.add(entry);
            }
        }
        // Only the deleted entries are passed on, so entries that failed to delete stay in the
        // results.
        removeEntries(deleted);
        return deleted;
    }

    /**
     * Takes deleted entries out of every result; a duplicate set left with one file is dropped.
     */
    public synchronized void removeEntries(Collection<? extends AppEntry> removed) {
        AnalyzeReport report = this.mReport;
        // Before the first analyze there is no report to update.
        if (report == null) {
            return;
        }
        for (AnalyzeResult result : report.mResults.values()) {
            // Types whose enum name begins with DUPLICATE, such as DUPLICATE_PHOTOS, pass 2; every
            // other type, including SIMILAR_PHOTOS, passes 1.
            result.removeEntries(removed, result.getType().name().startsWith("DUPLICATE") ? 2 : 1);
        }
    }

    private static void put(AnalyzeReport report, AnalyzeResult result) {
        report.mResults.put(result.getType(), result);
    }

    private static void walk(File dir, List<FileItem> out) {
        // A null dir, or one that cannot be listed, yields null here and adds nothing.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File file : children) {
            // Names starting with a dot are skipped, and for a hidden folder its whole subtree is
            // skipped too.
            if (file.getName().startsWith(".")) {
                continue;
            }
            if (file.isDirectory()) {
                walk(file, out);
            } else {
                out.add(createItem(file));
            }
        }
    }

    public static FileItem createItem(File file) {
        String path = file.getAbsolutePath();
        // This is the text after the last dot, lower-cased: /a/B.JPG gives jpg. A dot in a folder
        // name also counts, so /a.b/file gives b/file. With no dot at all, lastIndexOf returns -1
        // and the whole path is used.
        String format = path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.US);
        if (Arrays.asList(FormatEnum.MP3.FORMATS).contains(format)) {
            MusicItem item = new MusicItem(file.getName(), path, file.length(), file.lastModified());
            item.mDuration = readDuration(path);
            return item;
        }
        // A format found in neither the photo nor the video list is typed FILE.
        ContentType type = Arrays.asList(FormatEnum.PHOTO.FORMATS).contains(format) ? ContentType.PHOTO
                : Arrays.asList(FormatEnum.VIDEO.FORMATS).contains(format) ? ContentType.VIDEO : ContentType.FILE;
        FileItem item = new FileItem(type, file.getName(), path, file.length(), file.lastModified());
        if (type == ContentType.VIDEO) {
            item.mDuration = readDuration(path);
        }
        return item;
    }

    /**
     * Returns the duration in milliseconds as the metadata reports it. It gives 0 when the key is
     * absent, the file cannot be read, or the value is not a number.
     */
    private static long readDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? 0L : Long.parseLong(value);
        } catch (Exception e) {
            return 0L;
        } finally {
            // release runs on every path, and its own failure is swallowed so it cannot replace
            // the value being returned.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private static List<FileItem> ofType(List<FileItem> items, ContentType type) {
        List<FileItem> out = new ArrayList<>();
        for (FileItem item : items) {
            if (item.getContentType() == type) {
                out.add(item);
            }
        }
        return out;
    }

    /**
     * One group holding all the items, or no group when there are none.
     */
    private static AnalyzeResult single(AnalyzeType type, List<FileItem> items) {
        // The parent always exists, so the report has an entry for the type even when nothing
        // matched. A match adds exactly one child group.
        AnalyzeResult result = new AnalyzeResult(type, type.toString());
        if (!items.isEmpty()) {
            AnalyzeResult group = new AnalyzeResult(type, type.toString());
            group.mEntries.addAll(items);
            result.mChildren.add(group);
        }
        return result;
    }

    private static AnalyzeResult byFolder(AnalyzeType type, List<FileItem> items) {
        // Keyed by getMessage, which is used as the folder path, in first-seen order. Two folders
        // both named Camera therefore stay separate groups that share a title.
        Map<String, AnalyzeResult> groups = new LinkedHashMap<>();
        for (FileItem item : items) {
            String folder = item.getMessage();
            AnalyzeResult group = groups.get(folder);
            if (group == null) {
                // The title is the part after the last slash, so /sdcard/DCIM/Camera gives Camera;
                // a value with no slash is used whole.
                group = new AnalyzeResult(type, folder.substring(folder.lastIndexOf('/') + 1));
                groups.put(folder, group);
            }
            group.mEntries.add(item);
        }
        AnalyzeResult result = new AnalyzeResult(type, type.toString());
        result.mChildren.addAll(groups.values());
        return result;
    }

    /**
     * Photos of one folder with the same dimensions, each taken within SIMILAR_INTERVAL_MS of the
     * one before (bursts and retakes).
     */
    private static AnalyzeResult similar(List<FileItem> photos) {
        List<FileItem> sorted = new ArrayList<>(photos);
        // Sorting by folder, then by modified time, places each burst's photos next to each other,
        // so one pass can cut the runs.
        Collections.sort(sorted, new Comparator<FileItem>() {
            @Override
            public int compare(FileItem a, FileItem b) {
                int folder = a.getMessage().compareTo(b.getMessage());
                return folder != 0 ? folder : Long.compare(a.getModified(), b.getModified());
            }
        });
        AnalyzeResult result = new AnalyzeResult(AnalyzeType.SIMILAR_PHOTOS, AnalyzeType.SIMILAR_PHOTOS.toString());
        List<FileItem> run = new ArrayList<>();
        String runBounds = null;
        for (FileItem item : sorted) {
            // Only the image header is read for width and height; the pixels are not decoded.
            String bounds = bounds(item.getPath());
            FileItem last = run.isEmpty() ? null : run.get(run.size() - 1);
            // A new run starts on the first photo, a folder change, a size change, or a gap over
            // SIMILAR_INTERVAL_MS from the previous photo. Example: one folder, same size, times
            // 0, 3000 and 7000 give one run (gaps of 3000 and 4000). Times 0 and 6000 give two
            // runs of one photo each, and both are dropped.
            if (last == null || !last.getMessage().equals(item.getMessage()) || !bounds.equals(runBounds)
                    || item.getModified() - last.getModified() > SIMILAR_INTERVAL_MS) {
                addSimilarGroup(result, run);
                run = new ArrayList<>();
                runBounds = bounds;
            }
            run.add(item);
        }
        // The last run has no following photo to close it, so it is flushed here.
        addSimilarGroup(result, run);
        return result;
    }

    private static void addSimilarGroup(AnalyzeResult result, List<FileItem> run) {
        // A run of a single photo does not become a similar group.
        if (run.size() >= 2) {
            // The title is the earliest photo's name, since each run is in time order.
            AnalyzeResult group = new AnalyzeResult(AnalyzeType.SIMILAR_PHOTOS, run.get(0).getName());
            group.mEntries.addAll(run);
            result.mChildren.add(group);
        }
    }

    private static String bounds(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options.outWidth + "x" + options.outHeight;
    }

    /**
     * Sets of two or more files with the same size and the same content hash.
     */
    private static List<List<FileItem>> duplicates(List<FileItem> files) {
        Map<Long, List<FileItem>> bySize = new LinkedHashMap<>();
        for (FileItem item : files) {
            // Empty files never count as duplicates. Grouping by size first means only files that
            // share a size get hashed.
            if (item.getSize() > 0) {
                List<FileItem> same = bySize.get(item.getSize());
                if (same == null) {
                    same = new ArrayList<>();
                    bySize.put(item.getSize(), same);
                }
                same.add(item);
            }
        }
        List<List<FileItem>> sets = new ArrayList<>();
        for (List<FileItem> same : bySize.values()) {
            // A size held by one file cannot have a duplicate, so that file is never read.
            if (same.size() < 2) {
                continue;
            }
            Map<String, List<FileItem>> byHash = new LinkedHashMap<>();
            for (FileItem item : same) {
                String hash = hash(item.getPath());
                // An unreadable file is left out rather than failing the scan.
                if (hash == null) {
                    continue;
                }
                List<FileItem> set = byHash.get(hash);
                if (set == null) {
                    set = new ArrayList<>();
                    byHash.put(hash, set);
                }
                set.add(item);
            }
            for (List<FileItem> set : byHash.values()) {
                // Hash buckets holding one file are dropped. For example, three 4 KB files of
                // which two match give one set of two.
                if (set.size() >= 2) {
                    sets.add(set);
                }
            }
        }
        return sets;
    }

    private static String hash(String path) {
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // Reads in 64 KB chunks, so large files are hashed without loading them whole.
            byte[] buffer = new byte[64 * 1024];
            int read;
            while ((read = in.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
            }
            // Signum 1 makes the digest a positive number. The hex text is only compared for
            // equality and is never parsed back.
            return new BigInteger(1, digest.digest()).toString(16);
        } catch (Exception e) {
            return null;
        }
    }

    private static AnalyzeResult duplicateResult(AnalyzeType type, List<List<FileItem>> sets, ContentType contentType) {
        AnalyzeResult result = new AnalyzeResult(type, type.toString());
        for (List<FileItem> set : sets) {
            // The first file's type stands for the whole set; a null contentType accepts every
            // set.
            if (contentType == null || set.get(0).getContentType() == contentType) {
                AnalyzeResult group = new AnalyzeResult(type, set.get(0).getName());
                group.mEntries.addAll(set);
                result.mChildren.add(group);
            }
        }
        return result;
    }
}
