/*
 * load passes all of its arguments to a new ImageLoadTask run through TaskHelper.exec.
 * getRequestManager and isGif are static helpers for that task.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Loads ad images into views with Glide; gif urls are loaded as animations.
 */
public class ImageLoader {

    public void load(Context context, String url, int placeholderRes, LoadListener listener, ImageView target) {
        TaskHelper.exec(new ImageLoadTask(this, url, context, placeholderRes, listener, target));
    }

    public static RequestManager getRequestManager(Context context) {
        return Glide.with(context);
    }

    public static boolean isGif(ImageLoader loader, String url) {
        // Only the suffix is checked, ignoring case: "PIC.GIF" counts, but a URL with a query
        // after ".gif" does not, and null gives false.
        return url != null && url.toLowerCase().endsWith(".gif");
    }

    public interface LoadListener {
        void onResult(boolean success);
    }
}
