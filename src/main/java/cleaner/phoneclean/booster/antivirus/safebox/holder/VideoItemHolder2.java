package cleaner.phoneclean.booster.antivirus.safebox.holder;

import android.view.ViewGroup;

/**
 * A video row of the local lists.
 */
public class VideoItemHolder2 extends VideoItemHolder {

    public VideoItemHolder2(ViewGroup parent) {
        super(parent);
    }
}
