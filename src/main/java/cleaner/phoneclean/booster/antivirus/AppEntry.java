package cleaner.phoneclean.booster.antivirus;

import com.talnero.content.item.AppItem;
import com.talnero.tools.core.lang.ContentType;
import com.talnero.tools.core.utils.PackageUtils;

/**
 * An installed app as a content item: its package, label and APK path.
 */
public class AppEntry {
    public final ContentType mContentType;
    public final String mPackageName;
    public final String mName;
    public final String mPath;
    public final AppItem.AppCategoryLocation mLocation;
    public final PackageUtils.Classifier.AppCategoryType mCategoryType;

    public AppEntry(ContentType contentType, String packageName, String name, String path,
                    AppItem.AppCategoryLocation location, PackageUtils.Classifier.AppCategoryType categoryType) {
        this.mContentType = contentType;
        this.mPackageName = packageName;
        this.mName = name;
        this.mPath = path;
        this.mLocation = location;
        this.mCategoryType = categoryType;
    }

    public String getPackageName() {
        return this.mPackageName;
    }

    public String getName() {
        return this.mName;
    }
}
