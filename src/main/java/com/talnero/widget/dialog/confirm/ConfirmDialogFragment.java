/*
 * Builds an AlertDialog from the DialogBuilder that Builder.show attaches before showing. The
 * title, message and button texts come from it, with the platform's ok and cancel strings when no
 * text is set. The fragment listens to both buttons: ok calls the builder's ok listener, and any
 * other button goes through onCancel, which calls the cancel listener. onStart recolours the ok
 * button from the builder's style.
 */
package com.talnero.widget.dialog.confirm;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.talnero.widget.dialog.base.SIDialogFragment;

import cleaner.phoneclean.booster.antivirus.DialogBuilder;
import cleaner.phoneclean.booster.antivirus.RouteNavigator;

/**
 * A dialog with a title, a message, an ok and a cancel button. Cancel, back and a touch outside
 * all reach the cancel listener.
 */
public class ConfirmDialogFragment extends SIDialogFragment implements DialogInterface.OnClickListener {
    public DialogBuilder builder;

    public interface OnOkListener {
        void onOK();
    }

    public interface OnCancelListener {
        void onCancel();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (this.builder == null) {
            // Recreated by the system without its builder: nothing to show.
            setShowsDialog(false);
            // Turning off showsDialog before dismissing stops the fragment from displaying a
            // dialog; the default dialog is returned only because the method must return one.
            dismissAllowingStateLoss();
            return super.onCreateDialog(savedInstanceState);
        }
        return new AlertDialog.Builder(requireActivity())
                .setTitle(this.builder.title)
                .setMessage(this.builder.message)
                .setPositiveButton(this.builder.okText != null ? this.builder.okText : getString(android.R.string.ok), this)
                .setNegativeButton(this.builder.cancelText != null ? this.builder.cancelText : getString(android.R.string.cancel), this)
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // AlertDialog buttons exist only once the dialog is shown, which is why the colour is set
        // in onStart rather than in onCreateDialog.
        if (getDialog() instanceof AlertDialog) {
            ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_POSITIVE)
                    .setTextColor(getResources().getColor(this.builder.style.colorRes));
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            if (this.builder.okListener != null) {
                this.builder.okListener.onOK();
            }
        } else {
            onCancel(dialog);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (this.builder != null && this.builder.cancelListener != null) {
            this.builder.cancelListener.onCancel();
        }
    }

    public static class Builder extends DialogBuilder {

        /**
         * Shows the dialog over the activity under tag and records portal as the page shown.
         */
        public ConfirmDialogFragment show(Activity activity, String tag, String portal) {
            ConfirmDialogFragment fragment = new ConfirmDialogFragment();
            fragment.builder = this;
            // The activity has to be a FragmentActivity, since its support fragment manager hosts
            // the dialog; reportPage runs right after the show is queued.
            fragment.show(((FragmentActivity) activity).getSupportFragmentManager(), tag);
            RouteNavigator.reportPage(portal);
            return fragment;
        }
    }
}
