/*
 * Shows a full-screen translucent dialog with a message and accept and cancel buttons. The message
 * is passed to the constructor and also saved in the arguments under "msg", so onCreate can
 * restore it when the framework recreates the dialog through the no-argument constructor.
 * onCreateView inflates the layout, attaches the shared click listener classes to both buttons and
 * shows the message. onDismiss tells the registered listener about a cancel unless mAction has
 * been set.
 */
package com.talnero.cleanui.clean.disclean.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import cleaner.phoneclean.booster.antivirus.PermissionCancelClickListener;
import cleaner.phoneclean.booster.antivirus.PermissionOkClickListener;

import com.talnero.cleanui.R;
import com.talnero.widget.UpperCaseButton;
import com.talnero.widget.dialog.base.BaseDialogFragment;

public class BasePermissionDialog extends BaseDialogFragment {

    public String mStrMsg;

    public TextView mTvMsg;
    public View mBtnCancel;
    public PermissionDialogListener mOnClickListener;
    public UpperCaseButton mBtnAccept;
    /**
     * While this stays false, any dismissal is reported to the listener as a cancel.
     */
    public boolean mAction = false;

    /**
     * Used by the framework when it recreates the dialog; the message comes back from the arguments.
     */
    public BasePermissionDialog() {
    }

    /**
     * The message goes into both the field and the arguments, so a recreated instance that starts
     * with a null field gets it back in onCreate.
     */
    public BasePermissionDialog(String strMsg) {
        mStrMsg = strMsg;
        Bundle args = new Bundle();
        args.putString("msg", strMsg);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mStrMsg = getArguments().getString("msg");
        }
        // STYLE_NO_TITLE with a translucent theme drops the dialog title bar, so only the inflated
        // layout is drawn.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Translucent);
    }

    public interface PermissionDialogListener {
        void onOK();

        void onCancel();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.permission_confirm_longbutton_dialog_fragment, container, false);
        mBtnCancel = root.findViewById(R.id.widget_button_cancel);
        mBtnCancel.setOnClickListener(new PermissionCancelClickListener(this));
        mBtnAccept = root.findViewById(R.id.widget_button_ok);
        mBtnAccept.setOnClickListener(new PermissionOkClickListener(this));
        mTvMsg = root.findViewById(R.id.msg_view);
        mTvMsg.setText(mStrMsg);
        return root;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // This covers every way the dialog can close, such as back press or an outside touch, as
        // long as mAction is still false. Nothing happens if no listener is set.
        if (!mAction) {
            if (mOnClickListener != null) {
                mOnClickListener.onCancel();
            }
        }
    }

    /**
     * The listener is kept only in this field and not in the arguments, so a recreated dialog has
     * none until this is called again.
     */
    public void setOnClickListener(PermissionDialogListener onClickListener) {
        mOnClickListener = onClickListener;
    }
}
