/*
 * Sets an image resource on a view and does nothing when the view is null.
 */
package cleaner.phoneclean.booster.antivirus;

import android.widget.ImageView;

public class ImageHelper {

    public static void setImageResource(ImageView view, int resId) {
        if (view != null) {
            view.setImageResource(resId);
        }
    }
}
