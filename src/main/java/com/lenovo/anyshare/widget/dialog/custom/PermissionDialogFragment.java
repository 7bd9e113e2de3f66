/*
 * Builds the re-ask permission dialog on the shared ConfirmDialogFragment builder. builder fills
 * the title and button labels from resources. setPermissionTypes sets the message, setCallback
 * attaches one object to both buttons, and show presents the dialog. forced is read only inside
 * show, so setForced must be called before show.
 */
package com.lenovo.anyshare.widget.dialog.custom;

import androidx.fragment.app.FragmentActivity;

import com.talnero.base.core.utils.lang.ObjectStore;
import com.talnero.widget.dialog.confirm.ConfirmDialogFragment;

import cleaner.phoneclean.booster.antivirus.R;

/**
 * The dialog that asks again for permissions the user refused; forced, it cannot be dismissed
 * outside its buttons.
 */
public class PermissionDialogFragment extends ConfirmDialogFragment {

    public enum PermissionType {
        STORAGE
    }

    public static Builder builder() {
        Builder builder = new Builder();
        builder.setTitle(ObjectStore.getContext().getString(R.string.permission_storage_title));
        builder.setOkButton(ObjectStore.getContext().getString(R.string.usage_posBtn));
        builder.setCancelButton(ObjectStore.getContext().getString(R.string.cancel));
        return builder;
    }

    public static class Builder extends ConfirmDialogFragment.Builder {
        public boolean forced;

        /**
         * The message is always the storage one; STORAGE is the only PermissionType value.
         */
        public Builder setPermissionTypes(PermissionType[] types) {
            setMessage(ObjectStore.getContext().getString(R.string.permission_storage_msg));
            return this;
        }

        public Builder setForced(boolean forced) {
            this.forced = forced;
            return this;
        }

        /** The callback hears both buttons. */
        public <T extends OnOkListener & OnCancelListener> Builder setCallback(T callback) {
            setOnOkListener(callback);
            setOnCancelListener(callback);
            return this;
        }

        public void show(FragmentActivity activity, String portal) {
            // The dialog is shown under the fixed tag "permission_dialog". When forced, it is made
            // non-cancelable, so back presses and outside taps do not close it and only its
            // buttons do.
            show(activity, "permission_dialog", portal).setCancelable(!this.forced);
        }
    }
}
