package cleaner.phoneclean.booster.antivirus;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.talnero.cleanui.R;
import com.talnero.tools.core.lang.ContentType;

import java.io.File;

/**
 * Shows an entry's picture: photos and video frames through Glide, a type icon otherwise.
 */
public class ThumbnailLoader {
    public static final ThumbnailLoader INSTANCE = new ThumbnailLoader();

    public void load(Context context, AppEntry entry, ImageView view) {
        ContentType type = entry.getContentType();
        int icon = type == ContentType.MUSIC ? R.drawable.icon_myaudios
                : type == ContentType.VIDEO ? R.drawable.icon_myvideos
                : type == ContentType.PHOTO ? R.drawable.icon_imagecleaner : R.drawable.icon_bigfile;
        loadImage(context, entry, view, icon);
    }

    /**
     * The picture of a photo or video, or the given icon for other entries and until it loads.
     */
    public static void loadImage(Context context, AppEntry entry, ImageView view, int defaultRes) {
        ContentType type = entry.getContentType();
        if ((type == ContentType.PHOTO || type == ContentType.VIDEO) && entry.getPath() != null) {
            Glide.with(context).load(new File(entry.getPath())).placeholder(defaultRes).into(view);
        } else {
            view.setImageResource(defaultRes);
        }
    }
}
