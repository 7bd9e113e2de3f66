/*
 * Content page titled duplicate_file whose content types and analysis types line up by position:
 * PHOTO with DUPLICATE_PHOTOS, MUSIC with DUPLICATE_MUSICS and VIDEO with DUPLICATE_VIDEOS.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Context;

import com.lenovo.anyshare.analyze.clean.AnalyzeType;
import com.talnero.cleanui.R;
import com.talnero.tools.core.lang.ContentType;

/**
 * The sets of identical files, in tabs of photos, music and videos.
 */
public class DuplicateContentPage extends ContentPage {

    public DuplicateContentPage(Context context) {
        super(context, R.string.duplicate_file,
                new ContentType[]{ContentType.PHOTO, ContentType.MUSIC, ContentType.VIDEO},
                new AnalyzeType[]{AnalyzeType.DUPLICATE_PHOTOS, AnalyzeType.DUPLICATE_MUSICS, AnalyzeType.DUPLICATE_VIDEOS},
                true);
    }
}
