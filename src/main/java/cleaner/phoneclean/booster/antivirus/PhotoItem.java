/*
 * A FileItem whose content type is always PHOTO; name, path, size and modified time go straight to
 * the parent constructor.
 */
package cleaner.phoneclean.booster.antivirus;

import com.talnero.tools.core.lang.ContentType;

/**
 * A photo file.
 */
public class PhotoItem extends FileItem {

    public PhotoItem(String name, String path, long size, long modified) {
        super(ContentType.PHOTO, name, path, size, modified);
    }
}
