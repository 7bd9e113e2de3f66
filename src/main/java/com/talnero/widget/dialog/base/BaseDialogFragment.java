package com.talnero.widget.dialog.base;

import androidx.fragment.app.DialogFragment;

/**
 * The app's dialogs' base.
 */
public class BaseDialogFragment extends DialogFragment {
}
