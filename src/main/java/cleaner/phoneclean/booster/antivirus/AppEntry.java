package cleaner.phoneclean.booster.antivirus;

import com.talnero.content.item.AppItem;
import com.talnero.tools.core.lang.ContentType;
import com.talnero.tools.core.utils.PackageUtils;

/**
 * An app or file entry of the lists: an installed app's package, label and APK path, or a file's
 * path and time.
 */
public class AppEntry {
    public final ContentType mContentType;
    public final String mPackageName;
    public final String mName;
    public final String mPath;
    public final AppItem.AppCategoryLocation mLocation;
    public final PackageUtils.Classifier.AppCategoryType mCategoryType;
    public String filePath;
    public long modifiedTime;
    public boolean marked;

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
}
