/*
 * A click handler that answers the file type dialog with ContentType.PHOTO through the dialog's
 * onOk. What follows is up to the dialog.
 */
package cleaner.phoneclean.booster.antivirus;

import android.view.View;

import cleaner.phoneclean.booster.antivirus.safebox.dialog.FileTypeChooseDialog;

import com.talnero.tools.core.lang.ContentType;

/**
 * The photo choice of the type dialog.
 */
public class PhotoTypeClickListener implements View.OnClickListener {
    public final FileTypeChooseDialog dialog;

    public PhotoTypeClickListener(FileTypeChooseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.onOk(ContentType.PHOTO);
    }
}
