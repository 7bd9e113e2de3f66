/*
 * Runnable that sets the fingerprint dialog fragment's window layout to MATCH_PARENT in width and
 * height. When the fragment has no dialog, or the dialog has no window, run does nothing, so an
 * early run is a no-op rather than a crash.
 */
package cleaner.phoneclean.booster.antivirus;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import cleaner.phoneclean.booster.antivirus.safebox.fingerprint.FingerCustomDialogFragment;

/**
 * Lets the fingerprint dialog's window fill the screen.
 */
public class WindowAttributesRunnable implements Runnable {
    public final FingerCustomDialogFragment fragment;
    public final View view;

    public WindowAttributesRunnable(FingerCustomDialogFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void run() {
        Dialog dialog = this.fragment.getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
