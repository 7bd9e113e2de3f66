package cleaner.phoneclean.booster.antivirus;

import com.talnero.cleanui.clean.ui.ContentActivity;

/**
 * A tapped photo opens in a viewer.
 */
public class PhotosExpandListener extends ExpandListener {

    public PhotosExpandListener(ContentActivity activity) {
        super(activity);
    }
}
