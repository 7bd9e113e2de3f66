package cleaner.phoneclean.booster.antivirus.safebox.holder;

import android.view.ViewGroup;

import com.lenovo.anyshare.main.media.holder.PhotoItemHolder;

/**
 * A photo row of the safe box.
 */
public class SafeboxPhotoItemHolder extends PhotoItemHolder {

    public SafeboxPhotoItemHolder(ViewGroup parent) {
        super(parent);
    }
}
