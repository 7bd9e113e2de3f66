/*
 * Adds nothing to BaseFileAdapter; the context, content type and file list go to the base class
 * unchanged.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Context;

import com.talnero.tools.core.lang.ContentType;

import java.util.List;

/**
 * The list of big files.
 */
public class BigFileAdapter extends BaseFileAdapter {

    public BigFileAdapter(Context context, ContentType contentType, List<FileItem> files) {
        super(context, contentType, files);
    }
}
