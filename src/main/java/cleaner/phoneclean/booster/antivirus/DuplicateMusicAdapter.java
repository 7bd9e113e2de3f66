package cleaner.phoneclean.booster.antivirus;

import android.content.Context;

import com.talnero.tools.core.lang.ContentType;

import java.util.List;

/**
 * The groups of sets of identical music files.
 */
public class DuplicateMusicAdapter extends ExpandableAdapter {

    public DuplicateMusicAdapter(Context context, ContentType contentType, List<AnalyzeResult> groups) {
        super(context, contentType, groups);
    }
}
