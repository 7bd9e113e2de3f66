/*
 * Inflates apk_info_dialog and fills it from a CleanDetailedItem looked up in ObjectStore by the
 * key in the "scanItem" argument. The "isViewAble" argument chooses between the installable and
 * the obsolete text, formatted with the package, the size and the first path. The two buttons get
 * the listeners that were set beforehand.
 */
package com.talnero.cleanui.clean.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talnero.base.core.utils.lang.ObjectStore;
import com.talnero.clean.sdk.base.junk.CleanDetailedItem;
import com.talnero.widget.dialog.base.BaseDialogFragment;

import cleaner.phoneclean.booster.antivirus.R;
import cleaner.phoneclean.booster.antivirus.SizeFormatter;

/**
 * An APK's details (name, package, size, path, whether it can be installed) with Clean and Keep.
 */
public class ApkInfoCustomDialogFragment extends BaseDialogFragment {
    public View.OnClickListener mOkListener;
    public View.OnClickListener mCancelListener;

    public void setOnOkListener(View.OnClickListener listener) {
        this.mOkListener = listener;
    }

    public void setOnCancelListener(View.OnClickListener listener) {
        this.mCancelListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.apk_info_dialog, container, false);
        // Needs arguments whose "scanItem" key names a stored CleanDetailedItem with at least one
        // path, since the first path is read below.
        CleanDetailedItem item = (CleanDetailedItem) ObjectStore.get(getArguments().getString("scanItem"));
        ((TextView) root.findViewById(R.id.tv_apk_name)).setText(item.getTitle());
        ((TextView) root.findViewById(R.id.tv_apk_info)).setText(getString(
                getArguments().getBoolean("isViewAble") ? R.string.apk_info_installable : R.string.apk_info_obsolete,
                String.valueOf(item.packageName), SizeFormatter.format(item.getSize()), item.getPaths().get(0)));
        // Listeners are attached only here, so they must be set before the view is created; a null
        // listener leaves its button without a click action.
        root.findViewById(R.id.btn_apk_ok).setOnClickListener(this.mOkListener);
        root.findViewById(R.id.btn_apk_cancel).setOnClickListener(this.mCancelListener);
        return root;
    }
}
