package cleaner.phoneclean.booster.antivirus;

import com.talnero.content.item.AppItem;
import com.talnero.tools.core.lang.ContentType;
import com.talnero.tools.core.utils.PackageUtils;

/**
 * An app or file entry of the lists: an installed app's package, label and APK path, or a file's
 * path and time.
 */
public class AppEntry extends MediaItem {
    public final ContentType mContentType;
    public final String mPackageName;
    public final String mName;
    public final String mPath;
    public final AppItem.AppCategoryLocation mLocation;
    public final PackageUtils.Classifier.AppCategoryType mCategoryType;
    public String filePath;
    public long modifiedTime;
    public boolean marked;
    public long mSize;
    public boolean mChecked;

    public AppEntry() {
        this(null, null, null, null, null, null);
    }

    public AppEntry(ContentType contentType, String packageName, String name, String path,
                    AppItem.AppCategoryLocation location, PackageUtils.Classifier.AppCategoryType categoryType) {
        this.mContentType = contentType;
        this.mPackageName = packageName;
        this.mName = name;
        this.mPath = path;
        this.mLocation = location;
        this.mCategoryType = categoryType;
        this.filePath = path;
    }

    /**
     * A file on the storage: its path is its id, and the package fields stay empty.
     */
    public AppEntry(ContentType contentType, String name, String path, long size) {
        this(contentType, null, name, path, null, null);
        this.mSize = size;
    }

    public String getPackageName() {
        return this.mPackageName;
    }

    public String getName() {
        return this.mName;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public long getModifiedTime() {
        return this.modifiedTime;
    }

    public ContentType getContentType() {
        return this.mContentType;
    }

    public String getPath() {
        return this.mPath;
    }

    public long getSize() {
        return this.mSize;
    }

    public String getId() {
        return this.mPackageName != null ? this.mPackageName : this.mPath;
    }

    /**
     * The folder that holds the file (the package name for an app).
     */
    public String getMessage() {
        if (this.mPath == null || this.mPackageName != null) {
            return this.mPackageName;
        }
        int end = this.mPath.lastIndexOf('/');
        return end > 0 ? this.mPath.substring(0, end) : this.mPath;
    }

    /**
     * The file's extension in lower case, or "" without one.
     */
    public String getFormat() {
        String name = this.mPath != null ? this.mPath : this.mName;
        int dot = name == null ? -1 : name.lastIndexOf('.');
        return dot < 0 || dot < name.lastIndexOf('/') ? "" : name.substring(dot + 1).toLowerCase(java.util.Locale.US);
    }

    /**
     * The content type that the file's extension tells (the entry's own type without one).
     */
    public static ContentType getContentTypeByFormat(AppEntry entry) {
        String format = entry.getFormat();
        if (format.matches("jpe?g|png|gif|bmp|webp|heic")) {
            return ContentType.PHOTO;
        }
        if (format.matches("mp4|3gp|mkv|webm|avi|mov")) {
            return ContentType.VIDEO;
        }
        return entry.getContentType();
    }

    public long getDuration() {
        return 0L;
    }
}
