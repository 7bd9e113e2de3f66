package cleaner.phoneclean.booster.antivirus;

import android.content.Context;

import com.talnero.tools.core.lang.ContentType;

import java.util.List;

/**
 * The groups of screenshots, similar or identical photos.
 */
public class ScreenshotsAdapter extends ExpandableAdapter {

    public ScreenshotsAdapter(Context context, ContentType contentType, List<AnalyzeResult> groups) {
        super(context, contentType, groups);
    }
}
