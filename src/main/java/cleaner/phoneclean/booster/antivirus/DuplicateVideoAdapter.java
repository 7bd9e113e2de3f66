/*
 * Adds no behaviour to ExpandableAdapter: headers, rows and removal all come from it, and the
 * groups are copied into its own list.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Context;

import com.talnero.tools.core.lang.ContentType;

import java.util.List;

/**
 * The groups of sets of identical videos.
 */
public class DuplicateVideoAdapter extends ExpandableAdapter {

    public DuplicateVideoAdapter(Context context, ContentType contentType, List<AnalyzeResult> groups) {
        super(context, contentType, groups);
    }
}
