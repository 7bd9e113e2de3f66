/*
 * Builds the dialog that explains all-files access. builder fills the title, message and both
 * button labels from string resources, using the application context held in ObjectStore. The
 * Builder subclass only renames the parent's ok and cancel listener setters, so callers pass a
 * grant callback and a cancel callback.
 */
package com.lenovo.anyshare.widget.dialog.custom;

import com.talnero.base.core.utils.lang.ObjectStore;
import com.talnero.widget.dialog.confirm.ConfirmDialogFragment;

import cleaner.phoneclean.booster.antivirus.R;

/**
 * The dialog that explains all-files access (Android 11 on) before the system screen opens.
 */
public class PermissionAllFileManageDialogFragment extends ConfirmDialogFragment {

    /**
     * ObjectStore's context must be set before this call; while it is null, the getString calls
     * throw.
     */
    public static Builder builder() {
        Builder builder = new Builder();
        builder.setTitle(ObjectStore.getContext().getString(R.string.permission_storage_title));
        builder.setMessage(ObjectStore.getContext().getString(R.string.permission_all_files_msg));
        builder.setOkButton(ObjectStore.getContext().getString(R.string.usage_posBtn));
        builder.setCancelButton(ObjectStore.getContext().getString(R.string.cancel));
        return builder;
    }

    public static class Builder extends ConfirmDialogFragment.Builder {

        public Builder setGrantCallback(OnOkListener callback) {
            setOnOkListener(callback);
            return this;
        }

        public Builder setCancelCallback(OnCancelListener callback) {
            setOnCancelListener(callback);
            return this;
        }
    }
}
