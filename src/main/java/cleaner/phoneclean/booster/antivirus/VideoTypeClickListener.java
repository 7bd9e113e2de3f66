/*
 * Click handler in the file type dialog that reports the video choice by calling the dialog's onOk
 * with ContentType.VIDEO, leaving what follows to the dialog.
 */
package cleaner.phoneclean.booster.antivirus;

import android.view.View;

import cleaner.phoneclean.booster.antivirus.safebox.dialog.FileTypeChooseDialog;

import com.talnero.tools.core.lang.ContentType;

/**
 * The video choice of the type dialog.
 */
public class VideoTypeClickListener implements View.OnClickListener {
    public final FileTypeChooseDialog dialog;

    public VideoTypeClickListener(FileTypeChooseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.onOk(ContentType.VIDEO);
    }
}
