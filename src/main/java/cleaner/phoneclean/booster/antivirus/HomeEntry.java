package cleaner.phoneclean.booster.antivirus;

import com.talnero.tools.core.lang.ContentType;

/**
 * An entry of the safe box's home: a content type with its icon, name and file count.
 */
public class HomeEntry {
    public final ContentType mType;
    public final int mIconRes;
    public final int mNameRes;
    public final int mCount;

    public HomeEntry(ContentType type, int iconRes, int nameRes, int count) {
        this.mType = type;
        this.mIconRes = iconRes;
        this.mNameRes = nameRes;
        this.mCount = count;
    }
}
