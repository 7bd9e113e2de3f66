package cleaner.phoneclean.booster.antivirus;

import android.content.Context;

import com.talnero.cleanui.R;

/**
 * Writes how often a track was played.
 */
public class CountFormatter {

    public static String format(Context context, int count) {
        return context.getResources().getQuantityString(R.plurals.music_play_count, count, count);
    }
}
