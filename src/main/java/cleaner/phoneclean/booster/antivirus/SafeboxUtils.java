/*
 * Keeps the safe box. addFile moves a file into a per-type folder under the app's files directory
 * and records safe-box path to original path in the safebox_store preferences. restore reads that
 * record to move the file back, listItems and getCount read the folders, and deleteSafebox
 * restores everything and prunes the records. A record is written only after a move succeeds and
 * removed only after the file has gone back.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaScannerConnection;
import android.provider.MediaStore;

import cleaner.phoneclean.booster.antivirus.safebox.store.SafeBoxStoreStatus;

import com.talnero.base.core.utils.lang.ObjectStore;
import com.talnero.tools.core.lang.ContentType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The safe box's store: files moved into the app's private folder (one per type), each recorded
 * with the path it came from so that it can go back there.
 */
public class SafeboxUtils {
    public static final String RECORDS = "safebox_store";

    /**
     * Keys are absolute safe-box paths, and values are the absolute paths the files came from.
     */
    public static SharedPreferences getRecords() {
        return ObjectStore.getContext().getSharedPreferences(RECORDS, Context.MODE_PRIVATE);
    }

    public static File getRootDir() {
        return new File(ObjectStore.getContext().getFilesDir(), "safebox");
    }

    public static File getSafeboxDir(ContentType type) {
        // Any type other than VIDEO goes to the photo folder.
        File dir = new File(getRootDir(), type == ContentType.VIDEO ? "video" : "photo");
        // mkdirs runs on every call so the folder exists before a move or a listing. Its result is
        // not checked.
        dir.mkdirs();
        return dir;
    }

    /**
     * Moves the file at path into the safe box and drops it from the device's media.
     */
    public static SafeBoxStoreStatus addFile(String path, ContentType type) {
        File source = new File(path);
        // A missing path or a directory gives STATUS_ERROR. A move that fails gives STATUS_FAIL.
        if (!source.isFile()) {
            return SafeBoxStoreStatus.STATUS_ERROR;
        }
        // The name is prefixed with the current time in milliseconds and an underscore, which
        // keeps files with the same original name apart.
        File target = new File(getSafeboxDir(type), System.currentTimeMillis() + "_" + source.getName());
        if (!moveFile(source, target)) {
            return SafeBoxStoreStatus.STATUS_FAIL;
        }
        // commit writes the record to disk before returning, ahead of the media cleanup.
        getRecords().edit().putString(target.getAbsolutePath(), source.getAbsolutePath()).commit();
        try {
            // Removes the original path's row from the external media table. A failure is only
            // logged, and the add still counts as a success.
            ObjectStore.getContext().getContentResolver().delete(MediaStore.Files.getContentUri("external"),
                    MediaStore.MediaColumns.DATA + "=?", new String[]{source.getAbsolutePath()});
        } catch (Exception e) {
            Logger.log("SafeboxUtils", "media row not removed: " + e);
        }
        return SafeBoxStoreStatus.STATUS_SUCCESS;
    }

    /**
     * Moves a safe-box file back to the path it came from.
     */
    public static SafeBoxStoreStatus restore(AppEntry item) {
        // item.getPath must be a safe-box path that addFile recorded. Without a record, the result
        // is STATUS_ERROR.
        String original = getRecords().getString(item.getPath(), null);
        if (original == null) {
            return SafeBoxStoreStatus.STATUS_ERROR;
        }
        File target = new File(original);
        File parent = target.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        // An existing file at the original path is never overwritten. That case fails like a
        // failed move, and the record stays.
        if (target.exists() || !moveFile(new File(item.getPath()), target)) {
            return SafeBoxStoreStatus.STATUS_FAIL;
        }
        getRecords().edit().remove(item.getPath()).commit();
        // Asks the media scanner to index the file again at its old path.
        MediaScannerConnection.scanFile(ObjectStore.getContext(), new String[]{original}, null, null);
        return SafeBoxStoreStatus.STATUS_SUCCESS;
    }

    /**
     * The files of one type, newest first, named as they were outside.
     */
    public static List<MediaItem> listItems(ContentType type) {
        List<MediaItem> items = new ArrayList<>();
        File[] files = getSafeboxDir(type).listFiles();
        if (files == null) {
            return items;
        }
        // reverseOrder on the modified-time comparator puts the newest file first.
        Arrays.sort(files, Collections.reverseOrder(new ModifiedComparator()));
        for (File file : files) {
            // Without a record, the safe-box path itself supplies the name, which then keeps the
            // time prefix.
            String original = getRecords().getString(file.getAbsolutePath(), file.getAbsolutePath());
            String name = new File(original).getName();
            items.add(type == ContentType.VIDEO
                    ? new VideoItem(name, file.getAbsolutePath(), file.length(), file.lastModified())
                    : new PhotoItem(name, file.getAbsolutePath(), file.length(), file.lastModified()));
        }
        return items;
    }

    public static int getCount(ContentType type) {
        String[] names = getSafeboxDir(type).list();
        // list returns null when the folder cannot be read, and that counts as empty.
        return names == null ? 0 : names.length;
    }

    /**
     * Deletes the safe box: every file goes back to its path and the records are cleared.
     * Returns how many files could not go back (they stay in the safe box).
     */
    public static int deleteSafebox() {
        int failed = 0;
        for (ContentType type : new ContentType[]{ContentType.PHOTO, ContentType.VIDEO}) {
            for (MediaItem item : listItems(type)) {
                // A failed restore is counted, and that file stays in the safe box.
                if (restore((AppEntry) item) != SafeBoxStoreStatus.STATUS_SUCCESS) {
                    failed++;
                }
            }
        }
        SharedPreferences.Editor editor = getRecords().edit();
        // After the restores, only records whose safe-box file is gone are dropped. Records for
        // files that stayed remain, so a later restore can still find them.
        for (Map.Entry<String, ?> record : getRecords().getAll().entrySet()) {
            if (!new File(record.getKey()).exists()) {
                editor.remove(record.getKey());
            }
        }
        editor.commit();
        return failed;
    }

    public static boolean moveFile(File from, File to) {
        // renameTo is tried first. It can fail when the two paths are on different file systems,
        // and then the bytes are copied in 64 KB chunks.
        if (from.renameTo(to)) {
            return true;
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[64 * 1024];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // A failed copy deletes the partial target and leaves the source in place.
            to.delete();
            return false;
        }
        // After a full copy, the result is whether the source could be deleted.
        return from.delete();
    }

    /**
     * Sorts in ascending order of last-modified time; listItems reverses it.
     */
    public static class ModifiedComparator implements java.util.Comparator<File> {
        @Override
        public int compare(File a, File b) {
            return Long.compare(a.lastModified(), b.lastModified());
        }
    }

    public static class Checker {
        public static boolean isSafebox(AppEntry entry) {
            String path = entry.getPath();
            // The separator stops a sibling folder whose name merely starts with safebox from
            // matching. A null path is never counted as inside the box.
            return path != null && path.startsWith(getRootDir().getAbsolutePath() + File.separator);
        }
    }
}
