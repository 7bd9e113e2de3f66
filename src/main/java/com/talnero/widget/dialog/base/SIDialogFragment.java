package com.talnero.widget.dialog.base;

/**
 * A dialog fragment that tells whether it is on screen.
 */
public class SIDialogFragment extends BaseDialogFragment {

    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }
}
