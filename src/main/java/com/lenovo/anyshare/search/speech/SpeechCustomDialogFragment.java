package com.lenovo.anyshare.search.speech;

import com.talnero.widget.dialog.base.BaseDialogFragment;

/**
 * The voice search dialog.
 */
public class SpeechCustomDialogFragment extends BaseDialogFragment {
}
