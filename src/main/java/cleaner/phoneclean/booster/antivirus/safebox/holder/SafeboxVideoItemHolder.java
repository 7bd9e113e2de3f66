package cleaner.phoneclean.booster.antivirus.safebox.holder;

import android.view.ViewGroup;

/**
 * A video row of the safe box.
 */
public class SafeboxVideoItemHolder extends VideoItemHolder {

    public SafeboxVideoItemHolder(ViewGroup parent) {
        super(parent);
    }
}
