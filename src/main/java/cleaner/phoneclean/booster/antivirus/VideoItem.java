/*
 * FileItem tagged with ContentType.VIDEO; every other field passes unchanged to the superclass.
 */
package cleaner.phoneclean.booster.antivirus;

import com.talnero.tools.core.lang.ContentType;

/**
 * A video file.
 */
public class VideoItem extends FileItem {

    public VideoItem(String name, String path, long size, long modified) {
        super(ContentType.VIDEO, name, path, size, modified);
    }
}
