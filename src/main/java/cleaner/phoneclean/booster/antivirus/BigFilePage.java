/*
 * Builds the big-files page by giving ContentPage a title, the content types and the analyze types
 * that fill them.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Context;

import com.lenovo.anyshare.analyze.clean.AnalyzeType;
import com.talnero.cleanui.R;
import com.talnero.tools.core.lang.ContentType;

/**
 * The big files, in tabs of photos, videos, music and other files.
 */
public class BigFilePage extends ContentPage {

    public BigFilePage(Context context) {
        // The two arrays pair by index, so PHOTO goes with BIGFILE_PHOTO and DOCUMENT with
        // BIGFILE_OTHER; reordering one array without the other mismatches the tabs.
        super(context, R.string.my_big_files,
                new ContentType[]{ContentType.PHOTO, ContentType.VIDEO, ContentType.MUSIC, ContentType.DOCUMENT},
                new AnalyzeType[]{AnalyzeType.BIGFILE_PHOTO, AnalyzeType.BIGFILE_VIDEO, AnalyzeType.BIGFILE_MUSIC, AnalyzeType.BIGFILE_OTHER},
                false);
    }
}
