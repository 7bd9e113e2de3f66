package cleaner.phoneclean.booster.antivirus;

import com.talnero.tools.core.lang.ContentType;

/**
 * A file found by the storage analysis, with its modification time and, for media, its length.
 */
public class FileItem extends AppEntry {
    public final long mModified;
    public long mDuration;

    public FileItem(ContentType contentType, String name, String path, long size, long modified) {
        super(contentType, name, path, size);
        this.mModified = modified;
    }

    public long getModified() {
        return this.mModified;
    }

    @Override
    public long getDuration() {
        return this.mDuration;
    }
}
