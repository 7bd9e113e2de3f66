package cleaner.phoneclean.booster.antivirus.safebox.holder;

import android.view.ViewGroup;

/**
 * A video row of the local lists.
 */
public class LocalVideoItemHolder extends VideoItemHolder {

    public LocalVideoItemHolder(ViewGroup parent) {
        super(parent);
    }
}
