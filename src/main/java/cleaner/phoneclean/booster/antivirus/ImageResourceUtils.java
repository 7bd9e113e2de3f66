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

    /**
     * A view that is no ImageView, such as a title bar's button, shows the drawable as its
     * background.
     */
    public static void setImageResource(View view, int resId) {
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(resId);
        } else {
            setBackgroundRes(view, resId);
        }
    }
}
