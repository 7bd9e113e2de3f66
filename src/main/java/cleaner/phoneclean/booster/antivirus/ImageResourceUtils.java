package cleaner.phoneclean.booster.antivirus;

import android.view.View;
import android.widget.ImageView;

/**
 * Sets drawables on views that may be missing.
 */
public class ImageResourceUtils {

    public static void setBackgroundRes(View view, int resId) {
        if (view != null) {
            view.setBackgroundResource(resId);
        }
    }

    public static void setImageResource(ImageView view, int resId) {
        if (view != null) {
            view.setImageResource(resId);
        }
    }
}
