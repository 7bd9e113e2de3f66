/*
 * Adds nothing to LocalChildAdapter; it only passes the context, content type and groups on to it.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Context;

import com.talnero.tools.core.lang.ContentType;

import java.util.List;

/**
 * The groups of music files.
 */
public class MusicAdapter extends LocalChildAdapter {

    public MusicAdapter(Context context, ContentType contentType, List<AnalyzeResult> groups) {
        super(context, contentType, groups);
    }
}
