package cleaner.phoneclean.booster.antivirus;

import android.view.View;

import cleaner.phoneclean.booster.antivirus.safebox.dialog.FileTypeChooseDialog;

/**
 * Cancel of the type dialog: closes it without a choice.
 */
public class TypeCancelClickListener implements View.OnClickListener {
    public final FileTypeChooseDialog dialog;

    public TypeCancelClickListener(FileTypeChooseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
