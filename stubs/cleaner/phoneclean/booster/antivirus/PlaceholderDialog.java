package cleaner.phoneclean.booster.antivirus;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

/**
 * Stand-in part shared by the ad SDK stand-ins: a full-screen ad is a plain one-colour dialog; a
 * tap on it is a click, closing it is the close.
 */
public class PlaceholderDialog {

    public static void show(Context context, View.OnClickListener onClick, DialogInterface.OnDismissListener onClose) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View view = new View(context);
        view.setBackgroundColor(Color.DKGRAY);
        view.setOnClickListener(onClick);
        dialog.setContentView(view);
        dialog.setOnDismissListener(onClose);
        dialog.show();
    }
}
