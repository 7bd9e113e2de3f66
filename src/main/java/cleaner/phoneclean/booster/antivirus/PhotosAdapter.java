/*
 * Adds nothing to ExpandableAdapter. It passes the context, the content type as given and the
 * analysis groups straight to the parent constructor.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Context;

import com.talnero.tools.core.lang.ContentType;

import java.util.List;

/**
 * The groups of photos.
 */
public class PhotosAdapter extends ExpandableAdapter {

    public PhotosAdapter(Context context, ContentType contentType, List<AnalyzeResult> groups) {
        super(context, contentType, groups);
    }
}
