/*
 * A dialog base that, each time it starts, colours its window's navigation bar with the resource
 * from navColor, which is black unless a subclass overrides it. updateWindowAnimations is a
 * separate helper that applies the system dialog animation to a given dialog's window.
 */
package com.talnero.base.dialog;

import android.app.Dialog;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.talnero.widget.dialog.base.BaseDialogFragment;

/**
 * A full-screen dialog that colours the navigation bar as its screen asks.
 */
public class BaseStatusBarDialogFragment extends BaseDialogFragment {

    /**
     * The navigation bar's colour resource.
     */
    public int navColor() {
        return android.R.color.black;
    }

    public void updateWindowAnimations(Dialog dialog) {
        if (dialog.getWindow() != null) {
            dialog.getWindow().setWindowAnimations(android.R.style.Animation_Dialog);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The dialog and its window may not exist yet, hence the null checks.
        // setNavigationBarColor needs API 21 (Lollipop).
        if (dialog != null && dialog.getWindow() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.getWindow().setNavigationBarColor(ContextCompat.getColor(requireContext(), navColor()));
        }
    }
}
