package com.talnero.widget.dialog.share;

import com.talnero.widget.dialog.base.BaseDialogFragment;

/**
 * The share dialog; its controller closes it.
 */
public class ShareDialogFragment extends BaseDialogFragment {

    public class DialogController {
        public void dismiss() {
            dismissAllowingStateLoss();
        }
    }
}
